/*
 * Formats an EditText as the user types by rebuilding its whole text from its digits on every
 * change. unmask returns the digits alone.
 */
package com.bramerix.dds.zmobile.Util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Máscara de digitação: cada '#' da máscara recebe um dígito; os demais caracteres são
 * inseridos conforme o usuário digita. Ex.: "##/##/####" formata 01022000 como 01/02/2000.
 */
public class Mask {

    public static String unmask(String texto) {
        return texto.replaceAll("\\D", "");
    }

    public static TextWatcher insert(final String mask, final EditText editText) {
        return new TextWatcher() {
            // setText inside onTextChanged fires this same watcher again, and this flag turns that
            // nested call into a no-op instead of recursion.
            private boolean atualizando;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (atualizando) {
                    return;
                }
                // Any non-digit typed, including separators, is discarded and the mask is applied
                // again from scratch. Digits beyond the mask's count of '#' are dropped.
                String digitos = unmask(s.toString());
                StringBuilder formatado = new StringBuilder();
                int i = 0;
                for (char m : mask.toCharArray()) {
                    // Stopping as soon as the digits run out keeps a separator from appearing
                    // before the next digit. With "###.###", the digits 529 give "529" and 5299
                    // give "529.9".
                    if (i >= digitos.length()) {
                        break;
                    }
                    if (m == '#') {
                        formatado.append(digitos.charAt(i++));
                    } else {
                        formatado.append(m);
                    }
                }
                atualizando = true;
                editText.setText(formatado.toString());
                // setText replaces the text, so the cursor is put back after the last character.
                editText.setSelection(formatado.length());
                atualizando = false;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }
}
