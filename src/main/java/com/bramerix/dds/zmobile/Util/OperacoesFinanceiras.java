/*
 * Thin wrappers around BigDecimal arithmetic, where only dividir rounds.
 */
package com.bramerix.dds.zmobile.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Operações com valores do pedido. A divisão arredonda (meio para cima) em 4 casas, de modo que
 * quocientes sem fim, como 10/3, não lançam exceção.
 */
public class OperacoesFinanceiras {

    public BigDecimal somar(BigDecimal a, BigDecimal b) {
        return a.add(b);
    }

    public BigDecimal subtrair(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    public BigDecimal multiplicar(BigDecimal a, BigDecimal b) {
        // The result keeps the full scale of both operands: 1.25 × 1.5 gives 1.875.
        return a.multiply(b);
    }

    public BigDecimal dividir(BigDecimal a, BigDecimal b) {
        // Division uses scale 4, half up: 10/3 gives 3.3333 and 2/3 gives 0.6667. A zero divisor
        // still throws ArithmeticException.
        return a.divide(b, 4, RoundingMode.HALF_UP);
    }
}
