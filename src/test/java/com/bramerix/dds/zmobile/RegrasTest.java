/*
 * Checks CPF, CNPJ and state registration check digits, the input mask, date parsing and
 * formatting, division to four decimals, and the round trip of the stored last product search.
 */
package com.bramerix.dds.zmobile;

import android.widget.EditText;

import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Storages.PesquisaProdutoStorage;
import com.bramerix.dds.zmobile.Util.Data;
import com.bramerix.dds.zmobile.Util.InscricaoEstadual;
import com.bramerix.dds.zmobile.Util.Mask;
import com.bramerix.dds.zmobile.Util.OperacoesFinanceiras;
import com.bramerix.dds.zmobile.Util.Validacoes;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** As regras de que os formulários e o pedido dependem. */
@RunWith(RobolectricTestRunner.class)
public class RegrasTest extends Palco {

    @Test
    public void cpfCnpjEInscricaoEstadualPelosDigitosVerificadores() {
        assertTrue(Validacoes.validaCPF("529.982.247-25"));
        assertFalse(Validacoes.validaCPF("529.982.247-26"));
        // A number made of equal digits is rejected, even though 111.111.111-11 passes the
        // check-digit arithmetic.
        assertFalse(Validacoes.validaCPF("111.111.111-11"));
        assertTrue(Validacoes.validaCNPJ("11.222.333/0001-81"));
        assertFalse(Validacoes.validaCNPJ("11.222.333/0001-82"));
        assertTrue(InscricaoEstadual.valida("110.042.490.114", "SP"));
        assertFalse(InscricaoEstadual.valida("110.042.490.115", "SP"));
        assertTrue(InscricaoEstadual.valida("062.307.904/0081", "MG"));
        assertTrue(InscricaoEstadual.valida("0100482300112", "AC"));
        // A UF value that is not a state code makes the registration check fail.
        assertFalse(InscricaoEstadual.valida("123", "Selecione a UF"));
    }

    @Test
    public void mascaraFormataOsDigitosDigitados() {
        EditText campo = new EditText(RuntimeEnvironment.getApplication());
        // Mask.insert returns a TextWatcher that fills the # slots with the digits, so 01022000
        // becomes 01/02/2000.
        campo.addTextChangedListener(Mask.insert("##/##/####", campo));
        campo.setText("01022000");
        assertEquals("01/02/2000", campo.getText().toString());
    }

    @Test
    public void datasEDinheiro() {
        Data d = new Data();
        // Round trip between the dd/MM/yyyy and yyyy-MM-dd forms.
        assertEquals("2000-02-01", d.dateToEn(d.string3Date("01/02/2000")));
        assertEquals("01/02/2000", d.dateToStringChangeFormat(d.string2Date("2000-02-01")));
        // Parsing is strict: 31/02 yields null instead of rolling into March, and an empty string
        // also yields null.
        assertNull(d.string3Date("31/02/2000"));
        assertNull(d.parseDate("", "yyyy-MM-dd"));
        // 2024 is a leap year and 2023 is not.
        assertTrue(Validacoes.isValidDate("29/02/2024"));
        assertFalse(Validacoes.isValidDate("29/02/2023"));
        // assertEquals on BigDecimal uses equals, which also compares scale, so 10 / 3 must come
        // back as exactly 3.3333 with four decimals.
        assertEquals(new BigDecimal("3.3333"), new OperacoesFinanceiras().dividir(new BigDecimal("10"), new BigDecimal("3")));
    }

    @Test
    public void ultimaPesquisaDeProdutoGravadaERelida() {
        ConexaoSQLite banco = ConexaoSQLite.getInstancia(RuntimeEnvironment.getApplication());
        // The upgrade from version 1 to 3 runs on the writable database before the controller
        // writes or reads the stored search.
        banco.onUpgrade(banco.getWritableDatabase(), 1, 3);
        ProdutosCtrl ctrl = new ProdutosCtrl(banco);
        ctrl.savePesquisaStorageProduto(new PesquisaProdutoStorage("F", "Camil"));
        // The stored JSON is read back and parsed into a new storage object, so both the field
        // code F and the value Camil must survive the round trip.
        PesquisaProdutoStorage lida = new PesquisaProdutoStorage(ctrl.getPesquisaStorageProdutos().getPesquisaStorageParametrosJSON());
        assertEquals("F", lida.getCampoPesquisa());
        assertEquals("Camil", lida.getValorPesquisa());
    }
}
