package com.bramerix.dds.zmobile;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * Tela de captura do leitor de código de barras (zxing-android-embedded), usada por
 * IntentIntegrator.setCaptureActivity.
 */
public class CustomScannerActivity extends CaptureActivity {
}
