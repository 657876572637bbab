/*
 * Checks a state registration number in three steps: it strips every non-digit, switches on the
 * trimmed, upper-cased UF, then tests the length or prefix and calls a check-digit routine. Most
 * states share mod11 over soma, which uses cycling weights. The others have their own routines
 * built on dig, soma and pad. A null UF, an unknown UF or input with no digits gives false.
 */
package com.bramerix.dds.zmobile.Util;

/**
 * Validação da inscrição estadual pelos dígitos verificadores de cada UF (regras publicadas
 * pelo SINTEGRA). Aceita o número com ou sem máscara.
 */
public class InscricaoEstadual {

    public static boolean valida(String ie, String uf) {
        String d = ie == null ? "" : ie.replaceAll("\\D", "");
        if (d.isEmpty() || uf == null) {
            return false;
        }
        switch (uf.trim().toUpperCase()) {
            // AC and DF carry two check digits. The 12th digit comes from the first 11 digits with
            // weights 4,3,2,9..2. The 13th comes from the first 12 digits, including the 12th,
            // with weights 5,4,3,2,9..2.
            case "AC": return d.length() == 13 && d.startsWith("01") && mod11(d, 11, 9) && mod11(d, 12, 9);
            case "AL": return d.length() == 9 && d.startsWith("24") && vezes10(d, 8);
            case "AP": return d.length() == 9 && d.startsWith("03") && amapa(d);
            case "AM": case "CE": case "ES": case "MA": case "MS": case "PA":
            case "PB": case "PI": case "SC": case "SE":
                return d.length() == 9 && mod11(d, 8, 9);
            case "BA": return bahia(d);
            case "DF": return d.length() == 13 && d.startsWith("07") && mod11(d, 11, 9) && mod11(d, 12, 9);
            case "GO": return d.length() == 9 && goias(d);
            case "MG": return d.length() == 13 && minas(d);
            // MT and RO accept shorter numbers: pad adds leading zeros up to 11 (or 14) digits
            // first, so "123" is checked as "00000000123".
            case "MT": return d.length() <= 11 && mod11(pad(d, 11), 10, 9);
            // With pesoMax 7 the weights cycle through 2..7, so the first PR digit uses
            // 3,2,7,6,5,4,3,2 over its 8 digits.
            case "PR": return d.length() == 10 && mod11(d, 8, 7) && mod11(d, 9, 7);
            case "PE": return d.length() == 9 && mod11(d, 7, 9) && mod11(d, 8, 9);
            case "RJ": return d.length() == 8 && mod11(d, 7, 7);
            case "RN": return (d.length() == 9 || d.length() == 10) && d.startsWith("20") && vezes10(d, d.length() - 1);
            case "RS": return d.length() == 10 && mod11(d, 9, 9);
            case "RO": return d.length() <= 14 && rondonia(pad(d, 14));
            case "RR": return d.length() == 9 && d.startsWith("24") && roraima(d);
            case "SP": return d.length() == 12 && saoPaulo(d);
            case "TO": return tocantins(d);
            default: return false;
        }
    }

    private static int dig(String d, int i) {
        return d.charAt(i) - '0';
    }

    private static String pad(String d, int tamanho) {
        StringBuilder sb = new StringBuilder();
        for (int i = d.length(); i < tamanho; i++) sb.append('0');
        return sb.append(d).toString();
    }

    /** Soma dos n primeiros dígitos com pesos de 2 a pesoMax, da direita para a esquerda. */
    private static int soma(String d, int n, int pesoMax) {
        int soma = 0;
        for (int i = 0; i < n; i++) {
            // Position i gets weight 2 + (n-1-i) mod (pesoMax-1). With n=8 and pesoMax=9 the
            // weights run 9,8,7,6,5,4,3,2, and the rightmost digit always gets 2.
            soma += dig(d, i) * (2 + (n - 1 - i) % (pesoMax - 1));
        }
        return soma;
    }

    /** O dígito da posição n é 11 - resto (0 quando der 10 ou 11). */
    private static boolean mod11(String d, int n, int pesoMax) {
        // A remainder of 0 gives 11 and a remainder of 1 gives 10, and both become 0. For example,
        // a soma of 100 leaves remainder 1, which gives 10 and then 0.
        int dv = 11 - soma(d, n, pesoMax) % 11;
        return (dv >= 10 ? 0 : dv) == dig(d, n);
    }

    /** AL e RN: (soma x 10) resto 11, 10 vira 0. */
    private static boolean vezes10(String d, int n) {
        // The weights cycle through 2..10, and (soma × 10) mod 11 is the digit itself. For
        // example, a soma of 123 gives 1230 % 11 = 9.
        int dv = soma(d, n, 10) * 10 % 11;
        return (dv == 10 ? 0 : dv) == dig(d, n);
    }

    private static boolean amapa(String d) {
        long num = Long.parseLong(d.substring(0, 8));
        int p = 0, dd = 0;
        // The first eight digits choose the extra addend p and the digit dd that is used when the
        // result is 11. Numbers outside both ranges keep p=0 and dd=0.
        if (num >= 3000001 && num <= 3017000) { p = 5; dd = 0; }
        else if (num >= 3017001 && num <= 3019022) { p = 9; dd = 1; }
        int dv = 11 - (p + soma(d, 8, 9)) % 11;
        if (dv == 10) dv = 0;
        else if (dv == 11) dv = dd;
        return dv == dig(d, 8);
    }

    private static boolean goias(String d) {
        if (!(d.startsWith("10") || d.startsWith("11") || d.startsWith("15"))) return false;
        int resto = soma(d, 8, 9) % 11;
        long num = Long.parseLong(d.substring(0, 8));
        // A remainder of 0 gives 0. A remainder of 1 gives 1 only when the first eight digits fall
        // in the listed range, and 0 otherwise. Any other remainder gives 11 - resto.
        int dv = resto == 0 ? 0 : resto == 1 ? (num >= 10103105 && num <= 10119997 ? 1 : 0) : 11 - resto;
        return dv == dig(d, 8);
    }

    private static boolean bahia(String d) {
        if (d.length() != 8 && d.length() != 9) return false;
        int n = d.length() - 2;
        // The reference digit chooses between modulo 10 and modulo 11: it is the first digit of an
        // 8-digit number and the second digit of a 9-digit one.
        char ref = d.length() == 8 ? d.charAt(0) : d.charAt(1);
        boolean modulo10 = "0123458".indexOf(ref) >= 0;
        // O segundo dígito verificador (último) é calculado primeiro, depois o primeiro com ele.
        String base = d.substring(0, n);
        int dv2 = bahiaDigito(base, modulo10);
        // dv1 is computed over base with dv2 appended, so its weights start one higher. That is
        // why the last digit has to be found first.
        int dv1 = bahiaDigito(base + dv2, modulo10);
        return dv1 == dig(d, n) && dv2 == dig(d, n + 1);
    }

    private static int bahiaDigito(String base, boolean modulo10) {
        int soma = 0;
        // The weights descend from length+1 to 2, so a 6-digit base uses 7,6,5,4,3,2.
        for (int i = 0; i < base.length(); i++) soma += dig(base, i) * (base.length() + 1 - i);
        if (modulo10) {
            int resto = soma % 10;
            return resto == 0 ? 0 : 10 - resto;
        }
        int resto = soma % 11;
        return resto < 2 ? 0 : 11 - resto;
    }

    private static boolean minas(String d) {
        // 1º dígito: insere 0 após o código do município e soma os algarismos dos produtos 1,2,1,2...
        String base = d.substring(0, 3) + "0" + d.substring(3, 11);
        StringBuilder produtos = new StringBuilder();
        // The products are concatenated as text, so a two-digit product such as 14 adds its digits
        // 1 and 4 to the sum.
        for (int i = 0; i < base.length(); i++) produtos.append(dig(base, i) * (i % 2 == 0 ? 1 : 2));
        int soma = 0;
        for (int i = 0; i < produtos.length(); i++) soma += dig(produtos.toString(), i);
        // The final % 10 turns a sum ending in 0 into digit 0 instead of 10. For example, a sum of
        // 37 gives 3.
        int dv1 = (10 - soma % 10) % 10;
        if (dv1 != dig(d, 11)) return false;
        // 2º dígito: pesos 3, 2, 11 ... 2 sobre os 12 primeiros.
        int soma2 = 0;
        // The weights are 3 for i=0, 2 for i=1, then 13-i, which gives 11 down to 2 for i=2..11.
        for (int i = 0; i < 12; i++) soma2 += dig(d, i) * (i < 2 ? 3 - i : 13 - i);
        int resto = soma2 % 11;
        return (resto < 2 ? 0 : 11 - resto) == dig(d, 12);
    }

    private static boolean rondonia(String d) {
        int dv = 11 - soma(d, 13, 9) % 11;
        // Here results of 10 and 11 become 0 and 1, whereas mod11 maps both to 0.
        if (dv >= 10) dv -= 10;
        return dv == dig(d, 13);
    }

    private static boolean roraima(String d) {
        int soma = 0;
        for (int i = 0; i < 8; i++) soma += dig(d, i) * (i + 1);
        return soma % 9 == dig(d, 8);
    }

    private static boolean saoPaulo(String d) {
        int[] pesos1 = {1, 3, 4, 5, 6, 7, 8, 10};
        int soma = 0;
        for (int i = 0; i < 8; i++) soma += dig(d, i) * pesos1[i];
        // The 9th digit is (soma mod 11) mod 10, so a remainder of 10 becomes 0. The second check
        // then covers 11 digits, including this 9th one.
        if (soma % 11 % 10 != dig(d, 8)) return false;
        int[] pesos2 = {3, 2, 10, 9, 8, 7, 6, 5, 4, 3, 2};
        soma = 0;
        for (int i = 0; i < 11; i++) soma += dig(d, i) * pesos2[i];
        return soma % 11 % 10 == dig(d, 11);
    }

    private static boolean tocantins(String d) {
        if (d.length() == 11) {
            String tipo = d.substring(2, 4);
            if (!tipo.equals("01") && !tipo.equals("02") && !tipo.equals("03") && !tipo.equals("99")) return false;
            // An 11-digit number has a two-digit type at positions 3-4 (01, 02, 03 or 99). That
            // type is removed before the 9-digit mod11 check.
            d = d.substring(0, 2) + d.substring(4);
        }
        return d.length() == 9 && mod11(d, 8, 9);
    }
}
