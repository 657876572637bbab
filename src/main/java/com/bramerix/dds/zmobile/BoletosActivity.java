/*
 * Lists the boletos of the selected customer, along with their subtotal. The list is not loaded
 * here. It is the shared Global.BoletosClienteAtual, and the customer code and name shown in the
 * header also come from Global, so they must be set before this screen opens. onCreate adds up the
 * values with BigDecimal through OperacoesFinanceiras and formats the total as currency. It then
 * sorts the same list by row index and binds it to a fast-scroll RecyclerView through
 * BoletosAdapter.
 */
package com.bramerix.dds.zmobile;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Adapters.BoletosAdapter;
import com.bramerix.dds.zmobile.Adapters.DividerItemDecoration;
import com.bramerix.dds.zmobile.Model.Boletos;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.OperacoesFinanceiras;
import com.bramerix.dds.zmobile.Util.uiUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;

public class BoletosActivity extends AppCompatActivity {

    ArrayList<Boletos> _Boletos = new ArrayList<Boletos>();
    private FastScrollRecyclerView boletoRecyclerView;
    private BoletosAdapter boletosAdapter;
    private OperacoesFinanceiras opFinanceiras;
    TextView clienteSelecionado;
    TextView totalBoletos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_boletosclientes);
        // This is the Global list itself, not a copy, so the sort below also reorders it for any
        // other code that reads it.
        _Boletos = Global.getInstance().BoletosClienteAtual;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        clienteSelecionado = ((TextView) findViewById(R.id.tvClienteSel));
        totalBoletos = ((TextView) findViewById(R.id.tvTotal));

        clienteSelecionado.setText("Cliente: " + Global.getInstance().boletoClienteSelecionado + " - " + Global.getInstance().boletoClienteSelecionadoNome);

        opFinanceiras = new OperacoesFinanceiras();
        BigDecimal total = new BigDecimal(0);

        BigDecimal valor = new BigDecimal("0.0");
        // Values go through their string form into BigDecimal, which avoids binary rounding. For
        // example, values 10.50 and 2.25 with one missing value give a total of 12.75.
        for (int i = 0; i < _Boletos.size(); i++) {
            // A boleto without a value adds nothing, not the previous boleto's value.
            valor = new BigDecimal("0.0");
            if (_Boletos.get(i).getValor() != null && !_Boletos.get(i).getValor().toString().isEmpty()) {
                String valorStr = _Boletos.get(i).getValor().toString();
                valor = new BigDecimal(valorStr);
            }
            total = opFinanceiras.somar(total, valor);
        }

        // Separators follow the device's default locale. A total of 1234.5 shows as "R$ 1.234,50"
        // in Brazilian Portuguese and as "R$ 1,234.50" in US English.
        DecimalFormat df2 = new DecimalFormat("'R$ ' #,###,##0.00");

        totalBoletos.setText("Subtotal: " + uiUtils.replaceNull(String.valueOf(df2.format(total))));

        boletosCarregaLista();
    }

    private void boletosCarregaLista() {

        boletoRecyclerView = (FastScrollRecyclerView) findViewById(R.id.recycler_view_boletos);

        boletoRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // The sort is ascending by getIndexRow and happens before the adapter is built, so rows
        // appear in that order.
        _Boletos.sort(new Comparator<Boletos>() {
            @Override
            public int compare(Boletos o1, Boletos o2) {
                if (o1.getIndexRow() == o2.getIndexRow())
                    return 0;
                else if (o1.getIndexRow() < o2.getIndexRow())
                    return -1;
                else return 1;
            }
        });

        boletosAdapter = new BoletosAdapter(this, _Boletos);

        boletoRecyclerView.setAdapter(boletosAdapter);

        boletoRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The layout manager is set after the adapter. The RecyclerView does not lay out any rows
        // until it has one.
        boletoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen and returns to the one that opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
