/*
 * Wraps a BigDecimal fixed at two decimal places, rounded half up when built, so 1.005 becomes
 * 1.01 and 2 becomes 2.00.
 */
package com.bramerix.dds.zmobile.Util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Valor monetário da ficha financeira: guardado com duas casas decimais.
 */
public class Money {

    private final BigDecimal money;

    public Money(BigDecimal valor) {
        this.money = valor.setScale(2, RoundingMode.HALF_UP);
    }

    public BigDecimal getMoney() {
        return money;
    }
}
