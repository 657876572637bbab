/*
 * Static validators used by forms. CPF and CNPJ are reduced to digits, rejected if all digits
 * repeat, and then checked through the shared digito routine. Dates must match dd/MM/yyyy and
 * parse strictly. E-mails must match a simple pattern.
 */
package com.bramerix.dds.zmobile.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.regex.Pattern;

/**
 * Validações dos formulários: CPF e CNPJ (dígitos verificadores, com ou sem máscara), data
 * dd/MM/yyyy e e-mail.
 */
public class Validacoes {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.%+-]+@[\\w.-]+\\.[A-Za-z]{2,}$");

    public static boolean validaCPF(String cpf) {
        // The phone helper keeps only digits, so masked and bare input are treated alike; null
        // gives empty text, which then fails the length test.
        String d = uiUtils.getPhoneNumberWinthoutMask(cpf);
        // Numbers made of one repeated digit, such as 11111111111, are rejected by this test
        // before any check-digit arithmetic.
        if (d.length() != 11 || d.matches("(\\d)\\1{10}")) {
            return false;
        }
        // Worked example for 111.444.777: the first digit is 11 - 162%11 = 3. The second digit,
        // over 1114447773 with weights 11..2, is 11 - 204%11 = 5. So only 11144477735 passes.
        return digito(d, 9, 10) == d.charAt(9) - '0' && digito(d, 10, 11) == d.charAt(10) - '0';
    }

    public static boolean validaCNPJ(String cnpj) {
        String d = uiUtils.getPhoneNumberWinthoutMask(cnpj);
        if (d.length() != 14 || d.matches("(\\d)\\1{13}")) {
            return false;
        }
        return digito(d, 12, 9) == d.charAt(12) - '0' && digito(d, 13, 9) == d.charAt(13) - '0';
    }

    /**
     * Dígito módulo 11 dos n primeiros dígitos. Para o CPF os pesos descem de pesoInicial até 2;
     * para o CNPJ (pesoInicial 9) recomeçam em 2 a cada 8 posições, da direita para a esquerda.
     */
    private static int digito(String d, int n, int pesoInicial) {
        int soma = 0;
        for (int i = 0; i < n; i++) {
            // For CNPJ with n=12, the weights are 5,4,3,2,9,8,7,6,5,4,3,2.
            int peso = pesoInicial >= 10 ? pesoInicial - i : 2 + (n - 1 - i) % 8;
            soma += (d.charAt(i) - '0') * peso;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    public static boolean isValidDate(String data) {
        if (data == null || !data.matches("\\d{2}/\\d{2}/\\d{4}")) {
            return false;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        // Strict parsing rejects impossible dates such as 31/02/2020 instead of rolling them over.
        // The regex has already enforced the exact digit counts.
        sdf.setLenient(false);
        try {
            sdf.parse(data);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
