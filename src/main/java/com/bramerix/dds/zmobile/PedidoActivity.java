/*
 * Drives a four-page form that creates, edits or only shows a sales order, holding the header in
 * _pedido and its lines in _ItensDoPedido. onCreate reads Global.modoEstadoPedido (0 new, 1 edit,
 * 2 view), builds or loads both from SQLite through the controller classes, then attaches the
 * pager and tabs. Pickers and click handlers write choices into _pedido and into shared Global
 * fields that later steps read. Every line edit runs calcularItemPedido for that line, then
 * pedidoCarregaListaProdutos and totalizaPedido to redraw and re-sum. salvarPedido validates,
 * stores the header and then its lines, and may start sending the order.
 */
package com.bramerix.dds.zmobile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import com.bramerix.dds.zmobile.Adapters.DividerItemDecoration;
import com.bramerix.dds.zmobile.Adapters.PedidoItemAdapter;
import com.bramerix.dds.zmobile.Adapters.ViewPagerAdapter;
import com.bramerix.dds.zmobile.Controller.ClientesCtrl;
import com.bramerix.dds.zmobile.Controller.CondicoesCtrl;
import com.bramerix.dds.zmobile.Controller.ConfiguracoesCtrl;
import com.bramerix.dds.zmobile.Controller.FormasPagamentosCtrl;
import com.bramerix.dds.zmobile.Controller.LocalBaixaCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosCtrl;
import com.bramerix.dds.zmobile.Controller.PedidosItensCtrl;
import com.bramerix.dds.zmobile.Controller.ProdutosCtrl;
import com.bramerix.dds.zmobile.Controller.RotasEntregaCtrl;
import com.bramerix.dds.zmobile.Controller.TabelaPrecosCtrl;
import com.bramerix.dds.zmobile.Controller.VendedoresCtrl;
import com.bramerix.dds.zmobile.DataSync.postPedidoByID;
import com.bramerix.dds.zmobile.Model.Clientes;
import com.bramerix.dds.zmobile.Model.Condicao;
import com.bramerix.dds.zmobile.Model.Configuracoes;
import com.bramerix.dds.zmobile.Model.FormasPagamentos;
import com.bramerix.dds.zmobile.Model.Pedidos;
import com.bramerix.dds.zmobile.Model.PedidosItens;
import com.bramerix.dds.zmobile.Model.Produtos;
import com.bramerix.dds.zmobile.Model.RotaEntrega;
import com.bramerix.dds.zmobile.Model.TabelaPrecos;
import com.bramerix.dds.zmobile.Model.Vendedores;
import com.bramerix.dds.zmobile.Util.GPSTracker;
import com.bramerix.dds.zmobile.Util.Global;
import com.bramerix.dds.zmobile.Util.OperacoesFinanceiras;
import com.bramerix.dds.zmobile.Util.uiUtils;
import com.bramerix.dds.zmobile.dbHelper.ConexaoSQLite;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class PedidoActivity extends AppCompatActivity {
    // Declaring Your View and Variables

    Toolbar toolbar;
    /**
     * The pager holds the four step pages. validarPedido and salvarPedido move it with
     * setCurrentItem to the page of the field in question. The validation messages pair them as
     * follows: 0 for seller, client and table, 1 for lines, 2 for type, and 3 for payment.
     */
    ViewPager pager;
    ViewPagerAdapter adapter;
    SlidingTabLayout tabs;
    /**
     * Titles and Numboftabs both go to ViewPagerAdapter and describe the same four pages, so
     * adding or removing a page means changing both.
     */
    CharSequence Titles[] = {"Passo 1", "Passo 2", "Passo 3", "Passo 4"};
    int Numboftabs = 4;
    /**
     * Chosen payment form and delivery route. They start as empty objects and are replaced by
     * getForma and getRotasEntregas or, in modes 1 and 2, loaded from the saved order.
     */
    public FormasPagamentos _Forma;
    public RotaEntrega _Rota;
    /**
     * Helper used for the BigDecimal sums, products, differences and quotients in every price and
     * total computation of this screen.
     */
    private OperacoesFinanceiras opFinanceiras;

    private FastScrollRecyclerView pedidoItensRecyclerView;
    /**
     * Adapter rebuilt by each pedidoCarregaListaProdutos call from the current _ItensDoPedido.
     */
    private PedidoItemAdapter pedidoItemLocalAdapter;
    private Configuracoes _config;
    /**
     * Several methods declare a local _ctrlVen or _ctrlLoc with the same name, which hides these
     * fields inside those methods and their listeners.
     */
    private VendedoresCtrl _ctrlVen;
    private ConfiguracoesCtrl _configCTRL;
    public ClientesCtrl _ctrlCli;
    private ProdutosCtrl _ctrlPro;
    public TabelaPrecosCtrl _ctrlTab;
    private LocalBaixaCtrl _ctrlLoc;
    public FormasPagamentosCtrl _ctrlFormas;
    public CondicoesCtrl _ctrlCondicao;
    public RotasEntregaCtrl _ctrlRotasEntrega;
    private PedidosCtrl _ctrlPed;
    private PedidosItensCtrl _ctrlPedIt;

    public Vendedores _vendedor;
    public Clientes _cliente;
    public Produtos _produto;
    /**
     * Order header being built. Every picker writes into it, totalizaPedido keeps its totals, and
     * salvarPedido stores it.
     */
    public Pedidos _pedido;
    /**
     * Last line built by addProdutoSelecionadoPedido or addProdutoSelecionadoPedidoLocal; it is
     * the same object that is then added to _ItensDoPedido.
     */
    public PedidosItens _pedidoItem;
    public TabelaPrecos _tabela;
    public Condicao _Condicao;

    /**
     * Line counter raised by each add, and the id given to a newly added line. In a new order,
     * lines are numbered 1, 2, 3 as they are added. After three saved lines are loaded in mode 1
     * it is 3, so the next new line gets id 4.
     */
    private int _seqPedidoItem;
    TextView _txtCliente;
    /**
     * Table chosen earlier, or 0 for none. When it is above zero, getCliente and onActivityResult
     * copy it into Global.sistemaTabelaID, so the client search and the table applied after it use
     * this table.
     */
    public int _tabelaAtual;
    /**
     * Text typed in the most recent quantity, discount, surcharge or order discount dialog. Each
     * OK handler overwrites it before parsing.
     */
    private String m_Text;
    /**
     * Order lines shown in the list and saved by salvarPedido. The adds and
     * pedidoCarregaListaProdutos("inc") reverse this list in place, so positions shift. Lines are
     * therefore found by getIndexProdutoLista through product id and description, not by a kept
     * position.
     */
    public ArrayList<PedidosItens> _ItensDoPedido;

    /**
     * Written by calcularValorVenda on each call and read right after by totalizaPedido and
     * totalizaPedidoTab2; outside that pair they may be stale.
     */
    BigDecimal _TotalProdutosBruto;
    BigDecimal _TotalProdutosLiquido;
    BigDecimal _TotalDescontoReal;
    int _TotalItens;
    BigDecimal _TotalQuantidade;

    /**
     * Input method service fetched by each dialog to bring up the keyboard for its text field.
     */
    InputMethodManager imm;

    /**
     * Builds the header and lines for the mode in Global.modoEstadoPedido first, so both exist
     * before the pager and its pages are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setTitle("zMobile - Força de Vendas");
        setSupportActionBar(toolbar);
        // The up arrow arrives in onOptionsItemSelected as android.R.id.home and asks before
        // leaving, like the back key.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        opFinanceiras = new OperacoesFinanceiras();
        _tabelaAtual = 0;

        // Each controller wraps the ConexaoSQLite instance for this context; _ctrlPed and
        // _ctrlPedIt are made further down or at save time.
        _ctrlCli = new ClientesCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlPro = new ProdutosCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlTab = new TabelaPrecosCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlVen = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlLoc = new LocalBaixaCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlFormas = new FormasPagamentosCtrl(ConexaoSQLite.getInstancia(this));
        _configCTRL = new ConfiguracoesCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlCondicao = new CondicoesCtrl(ConexaoSQLite.getInstancia(this));
        _ctrlRotasEntrega = new RotasEntregaCtrl(ConexaoSQLite.getInstancia(this));

        // Settings are read once here and the copy is written straight back unchanged; the save
        // and discard paths read and write them again.
        _config = _configCTRL.getConfiguracoes();

        _cliente = new Clientes();
        _vendedor = new Vendedores();
        _tabela = new TabelaPrecos();
        _Condicao = new Condicao();
        _Forma = new FormasPagamentos();
        _Rota = new RotaEntrega();

        _configCTRL.setConfiguracoes(_config);

        _txtCliente = (TextView) findViewById(R.id.labelClientePedido);

        _ctrlPed = new PedidosCtrl(ConexaoSQLite.getInstancia(this));

        // Mode 0 builds a new order: default seller and table, a fresh id and key, zero totals and
        // no lines.
        if (Global.getInstance().modoEstadoPedido == 0) { //<< PEDIDO NOVO
            int idvenDefault = _config.getConfigVendedorIDDefault();
            // With no default seller id above zero, _vendedor stays the empty object made above,
            // and its ids fill the header until getVendedor sets a seller.
            if (idvenDefault > 0) {
                _ctrlVen = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
                _vendedor = _ctrlVen.getVendedoresbyIDZumaCtrl(idvenDefault);
            }

            // The default table decides prices and the discount cap sistemaDescontoMaxP used by
            // every discount check. If the table is not found, sistemaTabelaID becomes -1 and the
            // cap 0, so any positive discount is refused.
            Global.getInstance().sistemaTabelaID = _config.getConfigTabelaIDDefault();
            _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().sistemaTabelaID);
            if (_tabela != null) {
                Global.getInstance().resultadoTabelaID = _tabela.getTabelaPrecoIDZuma();
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(uiUtils.replaceNothingToStr0(_tabela.getTabelaPrecoDescontoMax()));
            } else {
                Global.getInstance().sistemaTabelaID = -1;
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(0);
            }

            // The key joins getAlphaKey(), the date and time with '/', ' ' and ':' removed
            // (ddMMyyyyHHmm, twelve digits), and the next order id. The id text must be numeric,
            // because it is also parsed as the order id and parseInt throws otherwise.
            String chaveReal = _ctrlPed.getIDProximoPedidoCtrl();
            String dataAtual = new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
            String ultimaChvPedido = dataAtual.replace("/", "").replace(" ", "").replace(":", "");
            String chaveConsulta = Global.getInstance().getAlphaKey() + ultimaChvPedido + chaveReal;

            _pedido = new Pedidos();
            _pedido.setPedidoid(Integer.parseInt(chaveReal));
            _pedido.setPedidoChave(chaveConsulta);
            _pedido.setPedidodata(dataAtual);
            // -1 means no client yet; onActivityResult sets the real id, and validarPedido blocks
            // saving until then.
            _pedido.setPedidoclienteid(-1);
            _pedido.setPedidoSincronizado(0);
            _pedido.setPedidovendedorid(_vendedor.getVendedorIDZuma());
            _pedido.setPedidoDeviceVendedorID(_vendedor.getVendedorIDZuma());
            _pedido.setPedidoVendedorIMEI(_vendedor.getVendedorIMEI());
            _pedido.setpedidoTabelaPrecoID(Global.getInstance().resultadoTabelaID);
            _pedido.setPedidodesconto(new BigDecimal(0));
            _pedido.setPedidototalbruto(new BigDecimal(0));
            _pedido.setPedidototalliquido(new BigDecimal(0));

            // No condition yet, so getForma lists forms for condition -1 until getCondicao sets
            // one.
            Global.getInstance().resultadocondicaoID = -1;
            _seqPedidoItem = 0;

            _ItensDoPedido = new ArrayList<>();
            _ItensDoPedido.clear();
        } else if (Global.getInstance().modoEstadoPedido == 1) { //<< EDITAR PEDIDO LOCAL (Em Aberto)
            // Recuperar dados do pedido com base na chave... Dados do cabeçalho:
            _pedido = _ctrlPed.getPedidosByChaveCtrl(Global.getInstance().chavePedidoEditar);

            // Mode 1 loads the saved order found by Global.chavePedidoEditar, with its seller,
            // table, condition, form, route and lines, and keeps it editable.
            int idven = _pedido.getPedidovendedorid();
            if (idven > 0) {
                _ctrlVen = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
                _vendedor = _ctrlVen.getVendedoresbyIDZumaCtrl(idven);
            }

            // The table stored in the order is applied again, so the discount cap
            // sistemaDescontoMaxP matches the order's table and not the default one.
            Global.getInstance().sistemaTabelaID = _pedido.getpedidoTabelaPrecoID();
            _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().sistemaTabelaID);

            if (_tabela != null) {
                Global.getInstance().resultadoTabelaID = _tabela.getTabelaPrecoIDZuma();
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(uiUtils.replaceNothingToStr0(_tabela.getTabelaPrecoDescontoMax()));
            } else {
                Global.getInstance().sistemaTabelaID = -1;
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(0);
            }

            // Condition and form are reloaded so that getForma and validarPedido see the saved
            // choices.
            Global.getInstance().resultadocondicaoID = _pedido.getpedidoCondicaoID();
            _Condicao = _ctrlCondicao.getCondicaoCtrl(_pedido.getpedidoCondicaoID());
            _Forma = _ctrlFormas.getFormasPagamentosCtrl(String.valueOf(_pedido.getPedidoformasid()), String.valueOf(_pedido.getpedidoCondicaoID()));

            // A route id of 0 or less keeps the empty _Rota made earlier in onCreate.
            if(_pedido.getPedidoRotaID() > 0){
                _Rota = _ctrlRotasEntrega.getRotaEntregaCtrl(_pedido.getPedidoRotaID());
            }

            // Recuperar todos os itens deste pedido:
            _ctrlPedIt = new PedidosItensCtrl(ConexaoSQLite.getInstancia(this));
            _seqPedidoItem = 0;

            _ItensDoPedido = new ArrayList<>();
            _ItensDoPedido.clear();

            // Filter text for the lines of this order, matched on pedidoItemPedidoID and passed to
            // getListaItensByParamCtrl.
            String stringQuery = "pedidoItemPedidoID = " + String.valueOf(_pedido.getPedidoid());
            ArrayList<PedidosItens> todosItensPedido = _ctrlPedIt.getListaItensByParamCtrl(stringQuery);

            // Each saved line is copied into a new line object. Because each add reverses the list
            // first, the order changes as lines come in: saved A, B, C give [A], then [A, B], then
            // [B, A, C].
            for (int i = 0; i < todosItensPedido.size(); i++) {
                addProdutoSelecionadoPedidoLocal(todosItensPedido.get(i).getPedidoitemprodutoidZuma(), _pedido.getpedidoTabelaPrecoID(), todosItensPedido.get(i));

            }
            // Forçar calculo dos valores de cada item
            for (int i = 0; i < _ItensDoPedido.size(); i++) {
                // Mode "Z" derives the discount and surcharge percents from the saved amounts and
                // keeps each line's saved total.
                calcularItemPedido(i, "Z");
            }

        }else if (Global.getInstance().modoEstadoPedido == 2) { //<< VISUALIZAR PEDIDO LOCAL
            // Recuperar dados do pedido com base na chave... Dados do cabeçalho:
            _pedido = _ctrlPed.getPedidosByChaveCtrl(Global.getInstance().chavePedidoEditar);

            // Mode 2 (view only) loads the same data as mode 1; the menu and back key then close
            // without asking or saving.
            int idven = _pedido.getPedidovendedorid();
            if (idven > 0) {
                _ctrlVen = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));
                _vendedor = _ctrlVen.getVendedoresbyIDZumaCtrl(idven);
            }

            Global.getInstance().sistemaTabelaID = _pedido.getpedidoTabelaPrecoID();
            _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().sistemaTabelaID);

            if (_tabela != null) {
                Global.getInstance().resultadoTabelaID = _tabela.getTabelaPrecoIDZuma();
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(uiUtils.replaceNothingToStr0(_tabela.getTabelaPrecoDescontoMax()));
            } else {
                Global.getInstance().sistemaTabelaID = -1;
                Global.getInstance().sistemaDescontoMaxP = new BigDecimal(0);
            }

            // Recuperar todos os itens deste pedido:
            _ctrlPedIt = new PedidosItensCtrl(ConexaoSQLite.getInstancia(this));

            _ItensDoPedido = new ArrayList<>();
            _ItensDoPedido.clear();

            String stringQuery = "pedidoItemPedidoID = " + String.valueOf(_pedido.getPedidoid());
            ArrayList<PedidosItens> todosItensPedido = _ctrlPedIt.getListaItensByParamCtrl(stringQuery);

            for (int i = 0; i < todosItensPedido.size(); i++) {
                addProdutoSelecionadoPedidoLocal(todosItensPedido.get(i).getPedidoitemprodutoidZuma(), _pedido.getpedidoTabelaPrecoID(), todosItensPedido.get(i));

            }
            Global.getInstance().resultadocondicaoID = _pedido.getpedidoCondicaoID();
            _Condicao = _ctrlCondicao.getCondicaoCtrl(_pedido.getpedidoCondicaoID());
            _Forma = _ctrlFormas.getFormasPagamentosCtrl(String.valueOf(_pedido.getPedidoformasid()), String.valueOf(_pedido.getpedidoCondicaoID()));

            if(_pedido.getPedidoRotaID() > 0){
                _Rota = _ctrlRotasEntrega.getRotaEntregaCtrl(_pedido.getPedidoRotaID());
            }

            // Forçar calculo dos valores de cada item
            for (int i = 0; i < _ItensDoPedido.size(); i++) {
                calcularItemPedido(i, "Z");
            }
        }

        //------- Pagerview && abas -------
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), Titles, Numboftabs);

        // Assigning ViewPager View and setting the adapter
        pager = (ViewPager) findViewById(R.id.pager);
        // The adapter receives Titles and Numboftabs, and the tab strip is bound to this pager
        // further down with setViewPager.
        pager.setAdapter(adapter);

        // Assiging the Sliding Tab Layout View
        tabs = (SlidingTabLayout) findViewById(R.id.tabs);
        tabs.setDistributeEvenly(true); // To make the Tabs Fixed set this true, This makes the tabs Space Evenly in Available width

        // Setting Custom Color for the Scroll bar indicator of the Tab View
        tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                // Every tab gets the same indicator colour, whatever its position.
                return getResources().getColor(R.color.tabsScrollColor);
            }
        });
        // Setting the ViewPager For the SlidingTabsLayout
        tabs.setViewPager(pager);
    }

    //region :: Métodos:
    //---------------------------------------
    //------ Métodos:
    //---------------------------------------

    // Carrega o menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // View mode gets the preview menu, whose item only shows a toast; the other modes get the
        // form menu, whose ok item calls salvarPedido.
        if (Global.getInstance().modoEstadoPedido != 2) {
            getMenuInflater().inflate(R.menu.menu_formulario, menu);
        }else{
            getMenuInflater().inflate(R.menu.menu_preview, menu);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // Modes 0 and 1 ask before leaving, and only "Sim" closes the screen; mode 2 closes at
        // once. The message wording tells a new order from an edited one.
        if (Global.getInstance().modoEstadoPedido != 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Confirmação");
            if (Global.getInstance().modoEstadoPedido == 0)
                builder.setMessage("Cancelar o lançamento deste pedido?");
            else
                builder.setMessage("Descartar alterações deste pedido?");

            // "Sim" discards: the screen closes without saving.
            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Settings are read and written back unchanged before closing, as in the save
                    // path.
                    _config = _configCTRL.getConfiguracoes();
                    _configCTRL.setConfiguracoes(_config);
                    dialog.dismiss();
                    PedidoActivity.this.finish();
                }
            });

            builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create();

            builder.show();
        }else{
            PedidoActivity.this.finish();
        }
    }

    /**
     * Checks seller, client, table, lines, condition, form and type in that order, then the
     * condition's minimum. The first failure shows a message, moves the pager to the page of that
     * field and returns false. Returning true lets salvarPedido go on.
     */
    public Boolean validarPedido() {
        int idven = _pedido.getPedidovendedorid();

        if (idven <= 0) {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Vendedor]. Por favor preencha e tente novamente!");
            pager.setCurrentItem(0);
            return false;
        }

        // The same int holds each id in turn; any value of 0 or less counts as missing.
        idven = _pedido.getPedidoclienteid();

        if (idven <= 0) {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Cliente]. Por favor preencha e tente novamente!");
            pager.setCurrentItem(0);
            return false;
        }

        idven = _pedido.getpedidoTabelaPrecoID();
        if (idven <= 0) {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Tabela de Preço]. Por favor preencha e tente novamente!");
            pager.setCurrentItem(0);
            return false;
        }

        idven = _ItensDoPedido.size();
        if (idven <= 0) {
            Global.Mensagem(this, "O pedido está sem produto(s). Por favor inclua ao menos um produto e tente novamente!");
            pager.setCurrentItem(1);
            return false;
        }

        idven = _pedido.getpedidoCondicaoID();
        if (idven <= 0) {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Condição de Pagamento]. Por favor preencha e tente novamente!");
            pager.setCurrentItem(3);
            return false;
        }


        idven = _pedido.getPedidoformasid();
        if (idven <= 0) {
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Forma de Pagamento]. Por favor preencha e tente novamente!");
            pager.setCurrentItem(3);
            return false;
        }

        // salvarPedido copies the type label's text into the header before calling this check.
        if(_pedido.getPedidoTipo() == null){
            Global.Mensagem(this, "Campo obrigatório não preenchido: [Tipo de Lançamento]. Por favor preencha e tente novamente!");
            pager.setCurrentItem(2);
            return false;
        }

        // A condition with a positive limit needs a net total at least that high. Example: limit
        // 500 with net 480 is refused, while net 500 passes, because only a strictly larger limit
        // fails. The limit text passes through replaceNothingToStr0 before parsing.
        if (_pedido.getpedidoCondicaoID() > 0) {
            _Condicao = _ctrlCondicao.getCondicaoCtrl(_pedido.getpedidoCondicaoID());
            String valLimite = uiUtils.replaceNothingToStr0(_Condicao.getCondicoesLimite());
            BigDecimal bdLimite = new BigDecimal(valLimite);

            if (bdLimite.compareTo(new BigDecimal(0)) > 0) {
                if (bdLimite.compareTo(_pedido.getPedidototalliquido()) > 0) {
                    Global.Mensagem(this, "Pedido menor que limite, por favor selecione outra condição de pagamento e tente novamente!");
                    pager.setCurrentItem(3);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Reads type, delivery place and notes from the screen, validates, then asks before storing
     * the header and its lines. After the dialog it either closes the screen or hands the order to
     * sincronizarPedido.
     */
    public void salvarPedido() {
        // The last page is brought up before its fields are looked up with findViewById on the
        // activity.
        pager.setCurrentItem(3);

        // Tipo do pedido selecionado na tela
        TextView _tipoPedido = (TextView) findViewById(R.id.labelTipoPedido);
        // The label's text becomes the type, so what is shown on screen is what gets saved and
        // later compared with "Pedido" and "Bonificação".
        if(_tipoPedido.getText().toString() != null){
            _pedido.setPedidoTipo(_tipoPedido.getText().toString());
        }

        if (validarPedido()) {
            // Se local de entrega preenchido
            pager.setCurrentItem(3);
            EditText localEntregaPedido = (EditText) findViewById(R.id.edLocalEntrega);
            // Delivery place and notes are set only when something is typed. When blank, a toast
            // warns but saving goes on, and the header keeps any earlier value.
            if (localEntregaPedido.getText().toString().length() > 0) {
                _pedido.setPedidoLocalEntrega(localEntregaPedido.getText().toString());
            }else{
                Toast.makeText(getApplicationContext(), "Aviso! o pedido está sem local de entrega!", Toast.LENGTH_SHORT).show();
            }

            // Se observações do pedido preenchido
            EditText observacoesPedido = (EditText) findViewById(R.id.edObservacoes);
            if (observacoesPedido.getText().toString().length() > 0) {
                _pedido.setPedidoobs(observacoesPedido.getText().toString());
            }else{
                Toast.makeText(getApplicationContext(), "Aviso! o pedido está sem observação!", Toast.LENGTH_SHORT).show();
            }


            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Confirmação");
            // Mensagem para novos pedidos
            if (Global.getInstance().modoEstadoPedido == 0) {
                builder.setMessage("Salvar este pedido?");
            } else {
                builder.setMessage("Alterar este pedido?");
            }
            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Settings are read and written back unchanged before the write.
                    _config = _configCTRL.getConfiguracoes();
                    _configCTRL.setConfiguracoes(_config);

                    long tryPedido = 0;

                    _ctrlPed = new PedidosCtrl(ConexaoSQLite.getInstancia(PedidoActivity.this));
                    // Each save stamps the current GPS position as "lat,lon" and sets the status
                    // "Aberto", including when an existing order is updated.
                    _pedido.setPedidoCoordenadasGPS(getGPSlocation());
                    _pedido.setPedidoStatus("Aberto");

                    if (Global.getInstance().modoEstadoPedido == 0){
                        tryPedido = _ctrlPed.salvarPedidosCtrl(_pedido, "");    // << Novo pedido
                    }else{
                        tryPedido = _ctrlPed.salvarPedidosCtrl(_pedido, String.valueOf(_pedido.getPedidoid())); // << Atualizar pedido (Caso já exista)
                    }

                    // The result is taken as the stored order's id: above zero, the lines are
                    // written with it; otherwise an error toast shows and no line is written.
                    if (tryPedido > 0) {
                        // Salvar produtos para este pedido..
                        _ctrlPedIt = new PedidosItensCtrl(ConexaoSQLite.getInstancia(PedidoActivity.this));

                        // When editing, all stored lines of the order are deleted first and every
                        // current line is inserted again, so lines removed on screen also leave
                        // the database.
                        if (Global.getInstance().modoEstadoPedido != 0) {
                            _ctrlPedIt.excluirPedidosItensByPedidoCtrl(tryPedido);
                        }

                        if (_ItensDoPedido.size() > 0) {
                            for(int i = 0; i < _ItensDoPedido.size(); i++){
                                PedidosItens pedItem = _ItensDoPedido.get(i);
                                // Each line gets the returned id, cast from long to int.
                                pedItem.setPedidoitempedidoid((int) tryPedido);
                                _ctrlPedIt.salvarPedidosItensCtrl(pedItem);
                            }
                            Toast.makeText(getApplicationContext(), "Lançamento " + _pedido.getPedidoChave() + " salvo com sucesso!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "O Lançamento está sem produto(s). Por favor inclua ao menos um produto e tente novamente!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Erro ao criar pedido
                        Toast.makeText(getApplicationContext(), "Erro ao tentar criar o pedido " + _pedido.getPedidoChave() + ". Procure o suporte do sistema.", Toast.LENGTH_SHORT).show();
                    }

                    dialog.dismiss();

                    // Auto sync is off only when sisSincronizarAoSalvar is null; any other value,
                    // even "0", turns it on.
                    String sisAutoSyncAoSalvar = Global.getInstance().sisSincronizarAoSalvar == null ? "0" : "1";
                    // Sincronizar Automaticamente ao salvar o pedido
                    if (sisAutoSyncAoSalvar.equals("1")) {
                        // With auto sync on, types other than "Pedido" and "Bonificação" (such as
                        // "Orçamento") just close the screen; those two go to sincronizarPedido,
                        // which closes the screen itself.
                        if (!_pedido.getPedidoTipo().equals("Pedido") && !_pedido.getPedidoTipo().equals("Bonificação")) {
                            PedidoActivity.this.finish();
                        } else {
                            sincronizarPedido(_pedido.getPedidoChave());
                        }
                    } else {
                        PedidoActivity.this.finish();
                    }
                }
            });

            builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create();

            builder.show();
        }
    }


    //endregion

    //region :: Controles::

    //---------------------------------------
    //------ Controles:
    //---------------------------------------

    public String getGPSlocation(){
        // Builds "lat,lon" from a new GPSTracker, using String.valueOf on each double, for example
        // "-23.5,-46.6".
        String retorno;
        GPSTracker gps = new GPSTracker(PedidoActivity.this);
        double lat = 0.0;
        double lon = 0.0;
        lat = gps.getLatitude();
        lon = gps.getLongitude();
        retorno = String.valueOf(lat) + "," + String.valueOf(lon);

        return retorno;
    }

    /**
     * Opens ClienteActivity with request code 11. The chosen id comes back through
     * Global.resultadoClienteID, which is set to -1 first, so onActivityResult ignores a search
     * that picks nothing.
     */
    public void getCliente(View v) {
        if(_tabelaAtual > 0)
            Global.getInstance().sistemaTabelaID = _tabelaAtual;

        Intent form = new Intent(PedidoActivity.this, ClienteActivity.class);
        Global.getInstance().pesquisandoCliente = 1;    // Pesquisando Cliente
        Global.getInstance().resultadoClienteID = -1;
        startActivityForResult(form, 11);
    }

    /**
     * Lists sellers from getListaVendedoresCtrlString in a dialog and parses the tapped line as
     * "id - name".
     */
    public void getVendedor(View v) {
        final TextView _txtVendedorPedido = (TextView) findViewById(R.id.labelVendedorPedido);
        // This local controller hides the _ctrlVen field inside this method and its listener.
        final VendedoresCtrl _ctrlVen = new VendedoresCtrl(ConexaoSQLite.getInstancia(this));

        Global.getInstance().resultadoVendedorID = -1;

        final Dialog vendedores_dialog = new Dialog(this);
        vendedores_dialog.setContentView(R.layout.dialog_vendedores_frag);
        vendedores_dialog.setTitle("Lista de Vendedores");

        ListView listaVendedores = (ListView) vendedores_dialog.findViewById(R.id.listVendedores);
        final ArrayList<String> vendedores_text = _ctrlVen.getListaVendedoresCtrlString();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, vendedores_text);
        listaVendedores.setAdapter(adapter);

        listaVendedores.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String texto = vendedores_text.get(position);
                // The id is the text before "-" less one more character, then trimmed; the name is
                // everything after "-". Example "12 - Nome": "-" sits at index 3, giving id "12"
                // and name " Nome" with its leading space. A line without "-" makes substring
                // throw.
                String textoID = texto.substring(0, texto.indexOf("-") - 1);
                String textoNome = texto.substring(texto.indexOf("-") + 1, texto.length());
                // Remover os espaços com trim...
                textoID = textoID.trim();

                Global.getInstance().resultadoVendedorID = Integer.parseInt(textoID);
                _vendedor = _ctrlVen.getVendedoresbyIDZumaCtrl(Global.getInstance().resultadoVendedorID);

                // Both seller fields of the header get the same id.
                _pedido.setPedidovendedorid(_vendedor.getVendedorIDZuma());
                _pedido.setPedidoDeviceVendedorID(_vendedor.getVendedorIDZuma());

                Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                // Alterar texto da lista
                _txtVendedorPedido.setText(textoNome);

                vendedores_dialog.dismiss();
            }
        });

        vendedores_dialog.show();

    }

    /**
     * Picks a stock location into Global.resultadoLocalID with the same "id - name" parsing;
     * unlike alteraLocalBaixa, it does not change any line.
     */
    public void getLocalBaixa(View v) {
        final LocalBaixaCtrl _ctrlLoc = new LocalBaixaCtrl(ConexaoSQLite.getInstancia(this));

        Global.getInstance().resultadoLocalID = -1;

        final Dialog local_dialog = new Dialog(this);
        local_dialog.setContentView(R.layout.dialog_locais_frag);
        local_dialog.setTitle("Lista de Locais");

        ListView listaLocais = (ListView) local_dialog.findViewById(R.id.listLocais);
        final ArrayList<String> locais_text = _ctrlLoc.getStrListaLocalBaixaCtrl();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, locais_text);
        listaLocais.setAdapter(adapter);

        listaLocais.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String texto = locais_text.get(position);
                String textoID = texto.substring(0, texto.indexOf("-") - 1);
                String textoNome = texto.substring(texto.indexOf("-") + 1, texto.length());
                // Remover os espaços com trim...
                textoID = textoID.trim();

                Global.getInstance().resultadoLocalID = Integer.parseInt(textoID);
                _vendedor = _ctrlVen.getVendedoresbyIDZumaCtrl(Global.getInstance().resultadoVendedorID);

                Toast.makeText(getApplicationContext(), textoNome, Toast.LENGTH_LONG).show();


                local_dialog.hide();
                local_dialog.dismiss();

            }
        });

        local_dialog.show();
    }

    /**
     * Click handler that opens the same table picker that onActivityResult binds to the table row.
     */
    public void getTabelaPreco(View v) {
        showTabelas();
    }

    /**
     * Shows the price tables. Choosing one sets it globally and on the header, reprices every line
     * from it, and recomputes the totals.
     */
    private void showTabelas() {
        final TextView _txtTabelaPreco = (TextView) findViewById(R.id.txtTabelaPreco);

        final Dialog tabela_dialog = new Dialog(this);
        tabela_dialog.setContentView(R.layout.dialog_tabela_frag);
        tabela_dialog.setTitle("Tabelas de Preço");

        ListView listaTabela = (ListView) tabela_dialog.findViewById(R.id.listTabela);
        final ArrayList<String> tabela_text = _ctrlTab.getListaTabelaPrecosCtrlString();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tabela_text);
        listaTabela.setAdapter(adapter);

        listaTabela.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The list is hidden before the confirmation, so the two are not on screen
                // together.
                tabela_dialog.hide();

                // With lines present, the change needs confirmation, because
                // limpaTodosDescontosPedido resets each line's price and discount.
                if(_ItensDoPedido.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PedidoActivity.this);
                    builder.setTitle("Atenção!");
                    builder.setMessage("Ao trocar de tabela, descontos serão descartados (Caso haja). Continuar assim mesmo?");

                    builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String texto = tabela_text.get(position);
                            String textoID = texto.substring(0, texto.indexOf("-") - 1);
                            // Remover os espaços com trim...
                            textoID = textoID.trim();

                            Global.getInstance().resultadoTabelaID = Integer.parseInt(textoID);
                            Global.getInstance().sistemaTabelaID = Global.getInstance().resultadoTabelaID;       // Tabela selecionada via dialog
                            _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().resultadoTabelaID);
                            // The header's table must be set before limpaTodosDescontosPedido,
                            // which looks each product up with the header's table id.
                            _pedido.setpedidoTabelaPrecoID(Global.getInstance().resultadoTabelaID);
                            // The new table's maximum discount replaces the cap for all later
                            // checks.
                            Global.getInstance().sistemaDescontoMaxP = new BigDecimal(uiUtils.replaceNothingToStr0(_tabela.getTabelaPrecoDescontoMax()));
                            Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                            // Alterar texto da lista
                            _txtTabelaPreco.setText(_tabela.getTabelaprecodescricao());

                            // Order matters: reprice the lines, rebuild the list without
                            // reordering ("alt"), then re-sum.
                            limpaTodosDescontosPedido();
                            pedidoCarregaListaProdutos("alt");
                            totalizaPedido();

                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create();

                    builder.show();

                }else {
                    // Empty order: the same steps run without asking.
                    String texto = tabela_text.get(position);
                    String textoID = texto.substring(0, texto.indexOf("-") - 1);
                    // Remover os espaços com trim...
                    textoID = textoID.trim();

                    Global.getInstance().resultadoTabelaID = Integer.parseInt(textoID);
                    Global.getInstance().sistemaTabelaID = Global.getInstance().resultadoTabelaID;       // Tabela selecionada via dialog
                    _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().resultadoTabelaID);
                    _pedido.setpedidoTabelaPrecoID(Global.getInstance().resultadoTabelaID);
                    Global.getInstance().sistemaDescontoMaxP = new BigDecimal(uiUtils.replaceNothingToStr0(_tabela.getTabelaPrecoDescontoMax()));
                    Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                    // Alterar texto da lista
                    _txtTabelaPreco.setText(_tabela.getTabelaprecodescricao());

                    limpaTodosDescontosPedido();
                    pedidoCarregaListaProdutos("alt");
                    totalizaPedido();
                }
            }
        });

        tabela_dialog.show();
    }

    /**
     * Picks a payment condition. Forms depend on it, so any chosen form is cleared to -1 and its
     * label reset, and validarPedido then asks for a new one.
     */
    public void getCondicao(View v) {
        final TextView _txtCondicaoPgto = (TextView) findViewById(R.id.txtCondicaoPagVal);

        final Dialog condicao_dialog = new Dialog(this);
        condicao_dialog.setContentView(R.layout.dialog_condicao_frag);
        condicao_dialog.setTitle("Condições de pagamento");

        ListView listaCondicao = (ListView) condicao_dialog.findViewById(R.id.listCondicao);
        final ArrayList<String> condicao_text = _ctrlCondicao.getListaCondicaoCtrlString();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, condicao_text);
        listaCondicao.setAdapter(adapter);

        listaCondicao.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String texto = condicao_text.get(position);
                String textoID = texto.substring(0, texto.indexOf("-") - 1);
                String textoNome = texto.substring(texto.indexOf("-") + 1, texto.length());
                // Remover os espaços com trim...
                textoID = textoID.trim();

                // resultadocondicaoID is the filter getForma uses for its list.
                Global.getInstance().resultadocondicaoID = Integer.parseInt(textoID);

                _Condicao = _ctrlCondicao.getCondicaoCtrl(Global.getInstance().resultadocondicaoID);

                _pedido.setpedidoCondicaoID(Global.getInstance().resultadocondicaoID);
                _pedido.setPedidoformasid(-1);

                // "ZERAR" COMBO DE FORMAS DE PAGAMENTO
                TextView _txtFormaPagto = (TextView) findViewById(R.id.txtFormaPagto);
                _txtFormaPagto.setText("Pesquisar uma Forma");
                // ------------------------------------

                Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                // Alterar texto da lista
                _txtCondicaoPgto.setText(textoNome);

                condicao_dialog.dismiss();
            }
        });

        condicao_dialog.show();
    }

    /**
     * Picks a delivery route and stores its id on the header.
     */
    public void getRotasEntregas(View v) {
        final TextView _txtRotas = (TextView) findViewById(R.id.labelRotaEntrega);

        final Dialog rotas_dialog = new Dialog(this);
        rotas_dialog.setContentView(R.layout.dialog_rotas_frag);
        rotas_dialog.setTitle("Rotas de Entrega");

        // Preparar e carregar a lista de rotas
        ListView listaRotas = (ListView) rotas_dialog.findViewById(R.id.listRotasPedido);
        final ArrayList<String> rotas_text = _ctrlRotasEntrega.getListaRotasEntregaCtrlString();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rotas_text);
        listaRotas.setAdapter(adapter);

        listaRotas.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String texto = rotas_text.get(position);

                // Here the id is all text before "-", and both parts are trimmed. Example "7 -
                // Centro" gives "7" and "Centro".
                String textoID = texto.substring(0, texto.indexOf("-"));
                String textoNome = texto.substring(texto.indexOf("-") + 1);
                // Remover os espaços com trim...
                textoID = textoID.trim();
                textoNome = textoNome.trim();

                _Rota = _ctrlRotasEntrega.getRotaEntregaCtrl(Integer.parseInt(textoID));

                _pedido.setPedidoRotaID(Integer.parseInt(textoID));

                Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                _txtRotas.setText(textoNome);
                rotas_dialog.dismiss();
            }
        });

        rotas_dialog.show();
    }

    /**
     * Lists only the forms for the condition in resultadocondicaoID. The tapped id is stored on
     * the header, and the form is loaded with that id and condition.
     */
    public void getForma(View v) {
        final TextView _txtFormas = (TextView) findViewById(R.id.txtFormaPagto);

        final Dialog formas_dialog = new Dialog(this);
        formas_dialog.setContentView(R.layout.dialog_formas_frag);
        formas_dialog.setTitle("Formas de pagamento");

        ListView listaFormas = (ListView) formas_dialog.findViewById(R.id.listFormas);
        final ArrayList<String> formas_text = _ctrlFormas.getListaFormasPagamentosCtrlString(String.valueOf(Global.getInstance().resultadocondicaoID));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, formas_text);
        listaFormas.setAdapter(adapter);

        listaFormas.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String texto = formas_text.get(position);
                String textoID = texto.substring(0, texto.indexOf("-") - 1);
                String textoNome = texto.substring(texto.indexOf("-") + 1, texto.length());
                // Remover os espaços com trim...
                textoID = textoID.trim();

                _Forma = _ctrlFormas.getFormasPagamentosCtrl(textoID, String.valueOf(Global.getInstance().resultadocondicaoID));
                _pedido.setPedidoformasid(Integer.parseInt(textoID));
                Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                // Alterar texto da lista
                _txtFormas.setText(textoNome);

                formas_dialog.dismiss();
            }
        });

        formas_dialog.show();
    }

    // MÉTODO PARA SELECIONAR O TIPO DO PEDIDO////
    public void getTipoPedido(View v) {
        final TextView _txtTipoPedido = (TextView) findViewById(R.id.labelTipoPedido);

        final ArrayList<String> tipos_text = new ArrayList<String>();
        tipos_text.add("Pedido");
        tipos_text.add("Orçamento");
        tipos_text.add("Bonificação");

        final Dialog tipos_dialog = new Dialog(this);
        tipos_dialog.setContentView(R.layout.dialog_tipos_frag);
        tipos_dialog.setTitle("Tipos de Pedido");

        ListView listaTipos = (ListView) tipos_dialog.findViewById(R.id.listTiposPedido);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, tipos_text);
        listaTipos.setAdapter(adapter);

        listaTipos.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                String texto = tipos_text.get(position);

                Toast.makeText(getApplicationContext(), texto, Toast.LENGTH_LONG).show();

                // Alterar texto da lista
                _txtTipoPedido.setText(texto);
                _pedido.setPedidoTipo(texto);

                tipos_dialog.dismiss();
            }
        });

        tipos_dialog.show();
    }

    // Carregar os dialogs...
    @Override
    protected void onActivityResult(int dlg_retorno, int resultado, Intent data) {
        // Acts only on request code 11 with a client id above zero; anything else just goes to the
        // superclass.
        if (dlg_retorno == 11 && Global.getInstance().resultadoClienteID > 0) {  // Dialog Cliente
            // Loads the client, sets the header's client id and shows the client's name.
            _cliente = _ctrlCli.getClienteByIDCtrl(Global.getInstance().resultadoClienteID);

            _pedido.setPedidoclienteid(_cliente.getClienteid());

            _txtCliente = (TextView) findViewById(R.id.labelClientePedido);
            _txtCliente.setText(_cliente.getClientenome().toString());

            // Credit limit toast: no setting gives a "not defined" notice, "1" shows the limit,
            // and any other value shows nothing.
            if (_config.getConfigExibeLimiteCreditoPedido() == null){
                Toast.makeText(getApplicationContext(),"Limite de crédito deste cliente não definido.", Toast.LENGTH_SHORT).show();
            }else if(_config.getConfigExibeLimiteCreditoPedido().equals("1")){
                Toast.makeText(getApplicationContext(),"Limite de crédito do cliente: " + _cliente.getLimiteCredito(), Toast.LENGTH_SHORT).show();
            }

            RelativeLayout layoutTabelaPRC = (RelativeLayout) findViewById(R.id.rlTabelaPreco);
            ImageView btnPesqTab = (ImageView) findViewById(R.id.btnPesqTab);

            // _tabelaAtual is applied before the table is chosen, so a table picked earlier wins
            // over the current sistemaTabelaID.
            if(_tabelaAtual > 0)
                Global.getInstance().sistemaTabelaID = _tabelaAtual;

            // A client with its own table forces that table. The search icon is hidden and the
            // row's click listener removed, so the table cannot be changed. Only the header's id
            // and label change here; lines keep their prices, and sistemaDescontoMaxP is not
            // reloaded.
            if (_cliente.getClientetabelaprecoid() > 0) {
                // Pega a tabela de preço definida no cadastro do consumidor...
                _tabela = _ctrlTab.getTabelaPrecosCtrl(_cliente.getClientetabelaprecoid());
                _pedido.setpedidoTabelaPrecoID(_cliente.getClientetabelaprecoid());

                btnPesqTab.setVisibility(View.INVISIBLE);

                layoutTabelaPRC.setOnClickListener(null);

                // Alterar texto da lista
                TextView _txtTabelaPreco = (TextView) findViewById(R.id.txtTabelaPreco);
                _txtTabelaPreco.setText(_tabela.getTabelaprecodescricao().toString());
            } else {
                // Without a client table, the row opens showTabelas, and a table already in
                // sistemaTabelaID is put on the header.
                btnPesqTab.setVisibility(View.VISIBLE);
                layoutTabelaPRC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Abrir Dialog de tabela
                        showTabelas();
                    }
                });

                if(Global.getInstance().sistemaTabelaID > 0) {
                    _tabela = _ctrlTab.getTabelaPrecosCtrl(Global.getInstance().sistemaTabelaID);
                    _pedido.setpedidoTabelaPrecoID(Global.getInstance().sistemaTabelaID);

                    // Alterar texto da lista
                    TextView _txtTabelaPreco = (TextView) findViewById(R.id.txtTabelaPreco);
                    _txtTabelaPreco.setText(_tabela.getTabelaprecodescricao().toString());
                }
            }
        }
        super.onActivityResult(dlg_retorno, resultado, data);
    }

    //*************************************
    // Eventos de click dos botões
    //*************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home asks like onBackPressed, the ok item saves, and the preview item only shows a
        // toast; every case then returns the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home: {
                if (Global.getInstance().modoEstadoPedido != 2) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);

                    builder.setTitle("Confirmação");
                    if (Global.getInstance().modoEstadoPedido == 0)
                        builder.setMessage("Cancelar o lançamento deste pedido?");
                    else
                        builder.setMessage("Descartar alterações deste pedido?");

                    builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            _config = _configCTRL.getConfiguracoes();
                            _configCTRL.setConfiguracoes(_config);
                            dialog.dismiss();
                            PedidoActivity.this.finish();
                        }
                    });

                    builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.create();

                    builder.show();
                }else{
                    PedidoActivity.this.finish();
                }
                break;
            }
            case R.id.menu_formulario_ok: {
                salvarPedido();
                break;
            }
            case R.id.menu_formulario_preview: {
                Toast.makeText(getApplicationContext(), "Pedido em modo de visualização!", Toast.LENGTH_SHORT).show();
                break;
            }
            default: {
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a product at the given table as a new line with no discount, or offers to change its
     * quantity if it is already present. Products priced at 0 or less are refused with a message.
     */
    public void addProdutoSelecionadoPedido(int prodID, int tabID) {

        // 01) Determinar se o produto já foi adicionado...
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(prodID), String.valueOf(tabID));

        // Duplicates are found by the "id - description" text, so adding the same product again
        // yields the dialog and not a second line.
        if(IsProdutoJaInserido(_produto)){
            // Produto já inserido, avisar ao usuário...
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Produto já incluso");
            builder.setMessage("O produto " + _produto.getProdutodescricao() + " já está incluso. Deseja alterar a sua quantidade agora?");

            builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alterarQuantByProduto(_produto);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            builder.create();

            builder.show();
            return;
        }else{
            if (_produto.getProdutoPrecoSugerido().floatValue() <= 0) {
                Global.Mensagem(this, "Ops! Este produto está sem preço em seu cadastro. Neste caso é impossível inserir no pedido, por favor contacte o setor de cadastro.");
                return;
            }
            // Produto ainda não inserido, adicionar...

            // Lista de itens no pedido do aparelho...
            _seqPedidoItem++;   // Incrementar os itens do pedido...

            _pedidoItem = new PedidosItens();
            _pedidoItem.setPedidoitemid(_seqPedidoItem);
            _pedidoItem.setPedidoitempedidoid(_pedido.getPedidoid());
            _pedidoItem.setPedidoitemprodutoidZuma(_produto.getProdutoidzuma());
            _pedidoItem.setPedidoItemprodutoDescricao(_produto.getProdutodescricao());
            _pedidoItem.setPedidoitemtabelaprecoid(tabID);

            // First quantity: IQV if not zero, else FatorM, else FatorD, else 1. Example: IQV 0
            // and FatorM 12 start the line at 12.
            if(_produto.getProdutoIQV().compareTo(BigDecimal.ZERO) != 0){
                _pedidoItem.setPedidoitemquantidade(_produto.getProdutoIQV());
            }else if(_produto.getProdutoFatorM().compareTo(BigDecimal.ZERO) != 0){
                _pedidoItem.setPedidoitemquantidade(_produto.getProdutoFatorM());
            }else if (_produto.getProdutoFatorD().compareTo(BigDecimal.ZERO) != 0) {
                _pedidoItem.setPedidoitemquantidade((_produto.getProdutoFatorD()));
            }else{
                _pedidoItem.setPedidoitemquantidade(new BigDecimal("1"));
            }

            _pedidoItem.setPedidoItemQuantidadeInfo(new BigDecimal(1)); // Por padrão sempre 1

            // Gross and total both equal price × quantity, e.g. 2.50 × 12 = 30.00, since no
            // discount or surcharge exists yet.
            _pedidoItem.setPedidoitemvalorbruto(_produto.getProdutoPrecoSugerido().multiply(_pedidoItem.getPedidoitemquantidade()));
            _pedidoItem.setPedidoItemPrecoPraticado(_produto.getProdutoPrecoSugerido());
            _pedidoItem.setPedidoItemDescontoPercent(new BigDecimal("0"));
            _pedidoItem.setPedidoitemdesconto(new BigDecimal("0"));
            _pedidoItem.setPedidoitempeso(new BigDecimal("0"));
            _pedidoItem.setPedidoItemTotalItem(_produto.getProdutoPrecoSugerido().multiply(_pedidoItem.getPedidoitemquantidade()));
            // New lines take stock location "1" until alteraLocalBaixa sets another.
            _pedidoItem.setpedidoItempLocalBaixa("1");
            // With pedidoCarregaListaProdutos("inc") called after it, the new line ends up first.
            // Example: [A, B] plus C is reversed to [B, A], becomes [B, A, C] after the add, and
            // "inc" then reverses it to [C, A, B].
            Collections.reverse(_ItensDoPedido);
            _ItensDoPedido.add(_pedidoItem);

            pedidoCarregaListaProdutos("inc");

            // Totals are refreshed before any follow-up dialog, and each dialog refreshes them
            // again on confirm.
            totalizaPedido();

            // Optional follow-ups, each chosen by a Global flag: unit price when "S", quantity and
            // stock location when "1". Each builds and shows its own dialog, so more than one can
            // be open at once.
            if ("S".equals(Global.getInstance().sisAlteraValorUnitario)) {
                alteraValorUnitarioProduto(_produto);
            }

            if (Global.getInstance().sisInformaQuantidadeAoAdicionarItem.equals("1")) {
                alteraQuantidadeProduto(_produto);
            }

            if (Global.getInstance().sisInformaLocalBaixa.equals("1")) {
                alteraLocalBaixa(_produto);
            }
        }

    }

    /**
     * Rebuilds a saved line. Product id and description come from the current product lookup; id,
     * quantities, prices, discounts, total and stock location come from the saved line. Nothing is
     * recomputed or drawn here; onCreate runs calcularItemPedido("Z") afterwards.
     */
    public void addProdutoSelecionadoPedidoLocal(int prodIDZuma, int tabIDZuma, PedidosItens itemPedidoLocal) {
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(prodIDZuma), String.valueOf(tabIDZuma));

        _seqPedidoItem++;   // Incrementar os itens do pedido...

        _pedidoItem = new PedidosItens();
        _pedidoItem.setPedidoitemid(itemPedidoLocal.getPedidoitemid());
        _pedidoItem.setPedidoitempedidoid(_pedido.getPedidoid());
        _pedidoItem.setPedidoitemprodutoidZuma(_produto.getProdutoidzuma());
        _pedidoItem.setPedidoItemprodutoDescricao(_produto.getProdutodescricao());
        _pedidoItem.setPedidoitemtabelaprecoid(tabIDZuma);
        _pedidoItem.setPedidoitemquantidade(itemPedidoLocal.getPedidoitemquantidade());
        _pedidoItem.setPedidoItemQuantidadeInfo(itemPedidoLocal.getPedidoItemQuantidadeInfo());
        _pedidoItem.setPedidoitemvalorbruto(itemPedidoLocal.getPedidoitemvalorbruto());
        _pedidoItem.setPedidoItemPrecoPraticado(itemPedidoLocal.getPedidoItemPrecoPraticado());
        _pedidoItem.setPedidoItemDescontoPercent(itemPedidoLocal.getPedidoItemDescontoPercent());
        _pedidoItem.setPedidoitemdesconto(itemPedidoLocal.getPedidoitemdesconto());
        _pedidoItem.setPedidoitempeso(itemPedidoLocal.getPedidoitempeso());
        _pedidoItem.setPedidoItemTotalItem(itemPedidoLocal.getPedidoItemTotalItem());
        _pedidoItem.setpedidoItempLocalBaixa(itemPedidoLocal.getpedidoItempLocalBaixa());

        Collections.reverse(_ItensDoPedido);
        _ItensDoPedido.add(_pedidoItem);

    }

    /**
     * Rebuilds the list view from _ItensDoPedido, with a new adapter, item animator and layout
     * manager on each call.
     */
    public void pedidoCarregaListaProdutos(String ordenar) {
        pedidoItensRecyclerView = (FastScrollRecyclerView) findViewById(R.id.recycler_view_produtos_pedido);
        pedidoItensRecyclerView.invalidateItemDecorations();
        // The divider is added only while none exists, so repeated calls do not stack dividers.
        if (pedidoItensRecyclerView.getItemDecorationCount() == 0)
            pedidoItensRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // "inc" reverses _ItensDoPedido in place, since flippedList is the same list object; other
        // values keep the order. ordenar is compared with ==, which matches the literal "inc"
        // passed in this class because string literals are interned.
        if (ordenar == "inc") {
            ArrayList<PedidosItens> flippedList = _ItensDoPedido;

            Collections.reverse(flippedList);

            //now recreate the adapter with the flipped list and set it to the RecyclerView.
            pedidoItemLocalAdapter = new PedidoItemAdapter(this, _ItensDoPedido);
            _ItensDoPedido = flippedList;
        } else {
            pedidoItemLocalAdapter = new PedidoItemAdapter(this, _ItensDoPedido);
        }

        pedidoItensRecyclerView.setAdapter(pedidoItemLocalAdapter);
        pedidoItensRecyclerView.setItemAnimator(new DefaultItemAnimator());
        pedidoItensRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * The view's tag holds the product id, which is looked up with the header's table before the
     * quantity dialog opens.
     */
    public void alterarQuant(View view) {
        int tag = Integer.valueOf(view.getTag().toString());

        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        alteraQuantidadeProduto(_produto);
    }
    /**
     * Entry used by the duplicate-product dialog in addProdutoSelecionadoPedido.
     */
    public void alterarQuantByProduto(Produtos dados) {
        alteraQuantidadeProduto(dados);
    }

    //- ***********************************************************************************
    //- ***********************************************************************************
    //- ***********************************************************************************
    //- ***********************************************************************************
    //- ************************ CALCULOS PARA VALORES DA VENDA :

    private void calcularValorVenda() {
        _TotalProdutosBruto = new BigDecimal("0");
        _TotalItens = 0;
        _TotalQuantidade = new BigDecimal("0");
        _TotalDescontoReal = new BigDecimal("0");
        _TotalProdutosLiquido = new BigDecimal("0");

        // 1a.Varrer os itens do pedido e calcular os totais...
        for (int i = 0; i < _ItensDoPedido.size(); i++) {
            _TotalProdutosBruto =
                    opFinanceiras.somar(_TotalProdutosBruto,
                            _ItensDoPedido.get(i).getPedidoitemvalorbruto()
                    );

            _TotalItens += 1;

            _TotalQuantidade =
                    opFinanceiras.somar(_TotalQuantidade,
                            _ItensDoPedido.get(i).getPedidoitemquantidade()
                    );

            _TotalDescontoReal = opFinanceiras.somar(_TotalDescontoReal, _ItensDoPedido.get(i).getPedidoitemdesconto());

            _TotalProdutosLiquido = opFinanceiras.somar(_TotalProdutosLiquido, _ItensDoPedido.get(i).getPedidoItemTotalItem());
        }

        // CASO O DESCONTO SEJA PARA O PEDIDO TOTAL... SE ENCAIXA AQUI..
        if (Global.getInstance().sisDescontoTipo.equals("P")) {
            BigDecimal _valorDescontoNoPedido = _pedido.getPedidodesconto();
            _TotalProdutosLiquido = opFinanceiras.subtrair(_TotalProdutosBruto, _valorDescontoNoPedido);
            _TotalDescontoReal = _valorDescontoNoPedido;
        }
    }

    /**
     * Reprices each line from the header's table. The unit price is reset to the table price,
     * discounts are zeroed and the applied surcharge is forgotten; then "P" recomputes gross and
     * total for the current quantity. The line's surcharge amount and percent stay, so they are
     * applied again to the new price.
     */
    private void limpaTodosDescontosPedido() {

        for (int i = 0; i < _ItensDoPedido.size(); i++) {
            _produto = new Produtos();
            _produto = _ctrlPro.getProdutosCtrl(String.valueOf(_ItensDoPedido.get(i).getPedidoitemprodutoidZuma()), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

            // ATUALIZAR TABELA DE PREÇOS:
            _ItensDoPedido.get(i).setPedidoitemtabelaprecoid(_pedido.getpedidoTabelaPrecoID());

            // Gross holds the unit price only briefly; calcularItemPedido replaces it with price ×
            // quantity.
            _ItensDoPedido.get(i).setPedidoitemvalorbruto(_produto.getProdutoPrecoSugerido());
            _ItensDoPedido.get(i).setPedidoItemPrecoPraticado(_produto.getProdutoPrecoSugerido());
            _ItensDoPedido.get(i).pedidoItemAcreAplicado = null;
            _ItensDoPedido.get(i).setPedidoItemDescontoPercent(new BigDecimal(0));
            _ItensDoPedido.get(i).setPedidoitemdesconto(new BigDecimal(0));

            calcularItemPedido(i,"P");
        }

    }

    /**
     * Returns the first position whose "id - description" text equals the product's, or -1 when
     * there is none. Example: keys ["5 - A", "9 - B"] with product 9 "B" give 1. Callers pass the
     * result to get or remove, which throw on -1.
     */
    private int getIndexProdutoLista(Produtos _produto) {
        ArrayList listaAux = new ArrayList(500);
        for (int i = 0; i < _ItensDoPedido.size(); i++) {
            listaAux.add(_ItensDoPedido.get(i).getPedidoitemprodutoidZuma() +
                    " - " +
                    _ItensDoPedido.get(i).getPedidoItemprodutoDescricao());
        }

        int cnt = 0;
        int SearchIndex = -1;
        String valor = _produto.getProdutoidzuma() + " - " + _produto.getProdutodescricao();

        while (cnt < _ItensDoPedido.size()) {
            SearchIndex = listaAux.indexOf(valor);
            if (SearchIndex < 0)
                break;

            if (SearchIndex == cnt) {
                break;
            }

            cnt++;
        }

        return SearchIndex;

    }

    /**
     * True when the product's "id - description" text is in the list. indexOf always returns a
     * position below the size, so the loop reaches it; an empty list gives false.
     */
    private boolean IsProdutoJaInserido(Produtos _produto) {
        boolean jaInserido = false;

        ArrayList listaAux = new ArrayList(500);
        for (int i = 0; i < _ItensDoPedido.size(); i++) {
            listaAux.add(_ItensDoPedido.get(i).getPedidoitemprodutoidZuma() +
                    " - " +
                    _ItensDoPedido.get(i).getPedidoItemprodutoDescricao());
        }

        int SearchIndex = -99;
        String valor = _produto.getProdutoidzuma() + " - " + _produto.getProdutodescricao();

        // Valida o item atual e sua posição no array...
        for (int i = 0; i < _ItensDoPedido.size(); i++) {
            SearchIndex = listaAux.indexOf(valor);

            if (SearchIndex >= 0) {
                if (SearchIndex == i) {
                    jaInserido = true;
                    break;
                }
            }
        }

        return jaInserido;
    }

    /**
     * Asks for a new unit price for a line and accepts it when its discount against the table
     * price stays within sistemaDescontoMaxP.
     */
    private void alteraValorUnitarioProduto(Produtos _prodAlteraPreco) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_valunit_produto, null, false);
        final EditText input = (EditText) dialogView.findViewById(R.id.input_valunit);
        BigDecimal valorDefault = _prodAlteraPreco.getProdutoPrecoSugerido();

        _prodAlteraPreco.getProdutoquantidadeembalagem().toString();
        builder.setTitle("Valor Unitário (Atual: " + valorDefault + ")");
        builder.setView(dialogView);

        final float percentualMaxDesconto = Global.getInstance().sistemaDescontoMaxP.floatValue();

        builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // The line is looked up when the dialog is confirmed, so it is whichever line
                // holds the product at that moment.
                int index = getIndexProdutoLista(_prodAlteraPreco);
                String textoValor = input.getText().toString();

                if (!textoValor.isEmpty()) {
                    try {
                        BigDecimal bdNovoValor = new BigDecimal(textoValor);

                        // Discount percent = (table price − new price) / table price, rounded to 2
                        // places before × 100, so it moves in whole percents. Example: 10 to 9.25
                        // gives 0.075, which rounds to 0.08, i.e. 8%. A price above the table
                        // gives a negative percent and always passes.
                        BigDecimal percentualDesconto = valorDefault.subtract(bdNovoValor)
                                .divide(valorDefault, 2, RoundingMode.HALF_UP)
                                .multiply(new BigDecimal(100));

                        if (percentualDesconto.floatValue() > percentualMaxDesconto) {
                            Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + percentualMaxDesconto + "%).", Toast.LENGTH_LONG).show();
                        } else {
                            _produto.setProdutoPrecoSugerido(bdNovoValor.toString());
                            // The applied surcharge is cleared so calcularItemPedido does not take
                            // it off the newly typed price; "R" keeps the line's discount amount.
                            _ItensDoPedido.get(index).setPedidoItemPrecoPraticado(bdNovoValor);
                            _ItensDoPedido.get(index).pedidoItemAcreAplicado = null;
                            calcularItemPedido(index, "R");

                            pedidoCarregaListaProdutos("alt");

                            // Atualiza o total geral:
                            totalizaPedidoTab2();
                            // totalizaPedido runs last, so its choice between gross and net
                            // decides the totals label.
                            totalizaPedido();
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        Toast.makeText(PedidoActivity.this, "Valor inválido. Por favor, insira um número válido.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PedidoActivity.this, "Por favor, insira um valor.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.show();
        input.requestFocus();
        // toggleSoftInput brings up the keyboard for the input after the dialog is shown.
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Shows the table price, the practised price and their difference for a line. The tag is the
     * line's position in _ItensDoPedido, and the TextView's text is the product code; other views
     * use "0".
     */
    public void exibirDadosNegociacaoProduto(View view) {
        int tag = Integer.valueOf(view.getTag().toString());
        String tagPCode = null;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            tagPCode = textView.getText().toString();
        } else {
            tagPCode = "0";
        }

        // Recuperar o produto com base no código
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(tagPCode, String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        // Valor base
        BigDecimal precoTabela = _produto.getProdutoPrecoSugerido();
        BigDecimal precoPraticado = _ItensDoPedido.get(tag).getPedidoItemPrecoPraticado();
        // Difference = practised − table; percent = difference × 100 / table, to 2 places.
        // Example: table 10.00 and practised 9.00 give −1.00 and −10.00%.
        BigDecimal diferenca = precoPraticado.subtract(precoTabela);
        BigDecimal percentual = diferenca.multiply(new BigDecimal("100"))
                .divide(precoTabela, 2, BigDecimal.ROUND_HALF_UP);

        // Currency uses pt-BR symbols with the prefixes "R$ " and "-R$ ". The percent is printed
        // from its absolute value, with "-" put in front when it is negative.
        DecimalFormat numberFormat = new DecimalFormat("¤#,##0.00", new DecimalFormatSymbols(new Locale("pt", "BR")));

// Personalizar o formato negativo, se necessário
        numberFormat.setPositivePrefix("R$ ");  // Espaço após o cifrão para positivos
        numberFormat.setNegativePrefix("-R$ "); // Espaço após o cifrão para negativos

        String formattedPrecoTabela = numberFormat.format(precoTabela);
        String formattedPrecoPraticado = numberFormat.format(precoPraticado);
        String formattedDiferenca = numberFormat.format(diferenca);
        String formattedPercentual = String.format("%.2f", percentual.abs());


        // Construir a mensagem personalizada

        String message = new StringBuilder()
                .append("Produto: ").append(_produto.getProdutodescricao()).append("\n")
                .append("Preço de tabela: ").append(formattedPrecoTabela).append("\n")
                .append("Preço praticado: ").append(formattedPrecoPraticado).append("\n")
                .append("--------------------------").append("\n")
                .append(formattedDiferenca).append(" (")
                .append(percentual.signum() < 0 ? "-" : "").append(formattedPercentual).append("%)")
                .toString();



        // Configurar o diálogo
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Detalhes de Negociação");
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    public void alteraValorUnitarioProdutoAvulso(View view) {
        // Only "N" blocks price changes; null or any other value allows them.
        if("N".equals(Global.getInstance().sisAlteraValorUnitario)){
            new AlertDialog.Builder(this)
                    .setMessage("Alteração de valor unitário não habilitada.")
                    .setPositiveButton("OK", null)
                    .show();

        }else {
            // Same check and update as alteraValorUnitarioProduto, with the product id taken from
            // the view's tag and the table price as the discount base.
            int tag = Integer.valueOf(view.getTag().toString());

            // Recuperar o produto selecionado
            _produto = new Produtos();
            _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));
            BigDecimal valorDefault = _produto.getProdutoPrecoSugerido();

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_valunit_produto, null, false);
            final EditText input = (EditText) dialogView.findViewById(R.id.input_valunit);
            builder.setTitle("Valor Unitário (Atual: " + valorDefault + ")");
            builder.setView(dialogView);
            final float percentualMaxDesconto = Global.getInstance().sistemaDescontoMaxP.floatValue();

            builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    int index = getIndexProdutoLista(_produto);
                    String textoValor = input.getText().toString();

                    if (!textoValor.isEmpty()) {
                        try {
                            BigDecimal bdNovoValor = new BigDecimal(textoValor);

                            BigDecimal percentualDesconto = valorDefault.subtract(bdNovoValor)
                                    .divide(valorDefault, 2, RoundingMode.HALF_UP)
                                    .multiply(new BigDecimal(100));

                            if (percentualDesconto.floatValue() > percentualMaxDesconto) {
                                Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + percentualMaxDesconto + "%).", Toast.LENGTH_LONG).show();
                            } else {
                                _produto.setProdutoPrecoSugerido(bdNovoValor.toString());
                                _ItensDoPedido.get(index).setPedidoItemPrecoPraticado(bdNovoValor);
                                _ItensDoPedido.get(index).pedidoItemAcreAplicado = null;
                                calcularItemPedido(index, "R");

                                pedidoCarregaListaProdutos("alt");

                                // Atualiza o total geral:
                                totalizaPedidoTab2();
                                totalizaPedido();
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(PedidoActivity.this, "Valor inválido. Por favor, insira um número válido.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PedidoActivity.this, "Por favor, insira um valor.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });

            builder.show();
            input.requestFocus();
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
        }

    }

    /**
     * Asks for a quantity and turns it into the line quantity using the product's IQV, FatorM or
     * FatorD. It then clears the line's discount and recomputes the line and the totals.
     */
    private void alteraQuantidadeProduto(Produtos _prodAlteraQuant) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Quantidade");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quantidade_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_quantidade);
        input.setHint("Informe a Quantidade");
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                // Empty text does nothing.
                if(m_Text.length() > 0){
                    int index = getIndexProdutoLista(_prodAlteraQuant);
                    BigDecimal digitadoPedido = new BigDecimal(m_Text);
                    // IQV × the whole part of the typed value, stored as the informative quantity
                    // in the IQV case. Example: IQV 6 with 12 typed stores quantity 12 and
                    // informative quantity 72.
                    BigDecimal bdMultipl = _prodAlteraQuant.getProdutoIQV().multiply(new BigDecimal(digitadoPedido.intValue()));
                    // With IQV set, the typed value must be an exact multiple of IQV. Example: IQV
                    // 6 accepts 12 and rejects 14. With FatorM, quantity = typed × FatorM (3 × 12
                    // = 36). With FatorD, quantity = typed / FatorD, to 4 places (10 / 3 gives
                    // 3.3333). Otherwise the typed value is used as is.
                    if(_prodAlteraQuant.getProdutoIQV().compareTo(BigDecimal.ZERO) != 0){
                        // Verificar se o valor se divide perfeitamente por base do multiplo e validar
                        BigDecimal IQV = _prodAlteraQuant.getProdutoIQV();
                        BigDecimal resto = digitadoPedido.remainder(IQV);

                        if (resto.compareTo(BigDecimal.ZERO) == 0) {
                            _ItensDoPedido.get(index).setPedidoItemQuantidadeInfo(bdMultipl);
                            _ItensDoPedido.get(index).setPedidoitemquantidade(digitadoPedido);
                            _ItensDoPedido.get(index).setPedidoItemDescontoPercent(new BigDecimal(0));
                            _ItensDoPedido.get(index).setPedidoitemdesconto(new BigDecimal(0));
                            calcularItemPedido(index, "R");
                            pedidoCarregaListaProdutos("alt");

                            // Atualiza o total geral:
                            totalizaPedidoTab2();
                            totalizaPedido();
                        }else{
                            // Quantidade inválida
                            BigDecimal opInferior = IQV.multiply(new BigDecimal(digitadoPedido.intValue()));
                            BigDecimal opSuperior = IQV.multiply(new BigDecimal(digitadoPedido.intValue()+1));

                            ArrayList<BigDecimal> valoresValidos = new ArrayList<>();
                            valoresValidos.add(opInferior);
                            valoresValidos.add(opSuperior);

                            DecimalFormat df = new DecimalFormat("#,##0.00");
                            String mensagem = String.format("Quantidade digitada inválida! Com base no valor digitado a quantidade deve ser %s ou %s. Verifique por favor!",
                                    df.format(opInferior), df.format(opSuperior));
                            Global.Mensagem(PedidoActivity.this, mensagem);
                        }
                    }else if(_prodAlteraQuant.getProdutoFatorM().compareTo(BigDecimal.ZERO) != 0){
                        // Multiplicar..
                        _ItensDoPedido.get(index).setPedidoitemquantidade(digitadoPedido.multiply(_prodAlteraQuant.getProdutoFatorM()));
                        // The typed value itself is kept as the informative quantity shown by
                        // MostrarQuantidadeDigitada.
                        _ItensDoPedido.get(index).setPedidoItemQuantidadeInfo(digitadoPedido);
                        _ItensDoPedido.get(index).setPedidoItemDescontoPercent(new BigDecimal(0));
                        _ItensDoPedido.get(index).setPedidoitemdesconto(new BigDecimal(0));
                        calcularItemPedido(index,"R");
                        pedidoCarregaListaProdutos("alt");
                        totalizaPedido();
                    }else if(_prodAlteraQuant.getProdutoFatorD().compareTo(BigDecimal.ZERO) != 0){
                        // Dividir...
                        _ItensDoPedido.get(index).setPedidoitemquantidade(digitadoPedido.divide(_prodAlteraQuant.getProdutoFatorD(), 4, RoundingMode.HALF_UP));
                        _ItensDoPedido.get(index).setPedidoItemQuantidadeInfo(digitadoPedido);
                        _ItensDoPedido.get(index).setPedidoItemDescontoPercent(new BigDecimal(0));
                        _ItensDoPedido.get(index).setPedidoitemdesconto(new BigDecimal(0));
                        calcularItemPedido(index,"R");
                        pedidoCarregaListaProdutos("alt");
                        totalizaPedido();
                    }else{
                        // Linear
                        _ItensDoPedido.get(index).setPedidoitemquantidade(digitadoPedido);
                        _ItensDoPedido.get(index).setPedidoItemDescontoPercent(new BigDecimal(0));
                        _ItensDoPedido.get(index).setPedidoitemdesconto(new BigDecimal(0));
                        _ItensDoPedido.get(index).setPedidoItemQuantidadeInfo(digitadoPedido); // Atualiza apenas o campo de informativo...
                        calcularItemPedido(index, "R");
                        pedidoCarregaListaProdutos("alt");
                        totalizaPedido();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Picks a stock location for one line. The trimmed id text is stored on the line found by
     * product, then the list is redrawn.
     */
    private void alteraLocalBaixa(final Produtos _prodAlteracao) {
        final LocalBaixaCtrl _ctrlLoc = new LocalBaixaCtrl(ConexaoSQLite.getInstancia(this));

        Global.getInstance().resultadoLocalID = -1;

        final Dialog local_dialog = new Dialog(this);
        local_dialog.setContentView(R.layout.dialog_locais_frag);
        local_dialog.setTitle("Lista de Locais");

        ListView listaLocais = (ListView) local_dialog.findViewById(R.id.listLocais);
        final ArrayList<String> locais_text = _ctrlLoc.getStrListaLocalBaixaCtrl();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, locais_text);
        listaLocais.setAdapter(adapter);

        listaLocais.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String texto = locais_text.get(position);
                String textoID = texto.substring(0, texto.indexOf("-") - 1);
                String textoNome = texto.substring(texto.indexOf("-") + 1, texto.length());
                // Remover os espaços com trim...
                textoID = textoID.trim();

                Global.getInstance().resultadoLocalID = Integer.parseInt(textoID);

                // Pegar posição do produto para alterar o local desta posição..
                int index = getIndexProdutoLista(_prodAlteracao);

                _ItensDoPedido.get(index).setpedidoItempLocalBaixa(textoID);

                pedidoCarregaListaProdutos("alt");

                Toast.makeText(getApplicationContext(), textoNome, Toast.LENGTH_LONG).show();


                local_dialog.hide();
                local_dialog.dismiss();

            }
        });

        local_dialog.show();
    }

    /**
     * Sets a discount percent on a line; "P" treats the percent as given and derives the amount.
     * Example: price 10, quantity 5 and 10% give a discount of 5 and a total of 45. Values above
     * sistemaDescontoMaxP are refused with a toast.
     */
    public void alterarDescontoPerc(View view) {
        int tag = Integer.valueOf(view.getTag().toString());

        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Desconto em Percentual");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_desconto_per_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_descontoper);

        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                if(m_Text.length() > 0){
                    int index = getIndexProdutoLista(_produto);
                    BigDecimal descontoDigitado = new BigDecimal(m_Text);
                    if (descontoDigitado.floatValue() <= Global.getInstance().sistemaDescontoMaxP.floatValue()) {
                        _ItensDoPedido.get(index).setPedidoItemDescontoPercent(descontoDigitado);
                        calcularItemPedido(index,"P"); // Enviando para persistir no percentual
                        pedidoCarregaListaProdutos("alt");
                        totalizaPedido();
                    }else{
                        Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + Global.getInstance().sistemaDescontoMaxP + "%).", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    public void alterarDescontoValor(View view) {
        int tag = Integer.valueOf(view.getTag().toString());

        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Desconto em Reais");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_desconto_val_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_descontoval);
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                if(m_Text.length() > 0){
                    int index = getIndexProdutoLista(_produto);
                    BigDecimal descontoDigitado = new BigDecimal(m_Text);
                    // Validação pelo percentual equivalente ao valor informado
                    BigDecimal descValorCem = opFinanceiras.multiplicar(descontoDigitado, new BigDecimal("100.00"));
                    // The typed amount is subtracted from the unit price, so the limit check divides
                    // it by the unit price. Example: price 10, quantity 5, typed 1 gives 100 / 10 =
                    // 10%, and the new unit price is 9.
                    BigDecimal precoBase =  _ItensDoPedido.get(index).getPedidoItemPrecoPraticado();

                    BigDecimal resultado = opFinanceiras.dividir(descValorCem,precoBase);

                    if (resultado.floatValue() <= Global.getInstance().sistemaDescontoMaxP.floatValue()) {
                        // The discount lowers the practised price instead of filling the discount
                        // amount, and "R" then keeps whatever amount the line already had.
                        BigDecimal novoPreco = opFinanceiras.subtrair(precoBase, descontoDigitado);
                        _ItensDoPedido.get(index).setPedidoItemPrecoPraticado(novoPreco);
                        calcularItemPedido(index,"R");
                        pedidoCarregaListaProdutos("alt");
                        totalizaPedido();
                    }else{
                        Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + Global.getInstance().sistemaDescontoMaxP + "%).", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Sets a surcharge percent, capped by sistemaAcreMaxP. calcularItemPedido applies a percent
     * only while the line's fixed surcharge amount is zero. Example: price 10 with 10% gives a
     * surcharge of 1 and a practised price of 11.
     */
    public void alterarAcrePerc(View view) {
        int tag = Integer.valueOf(view.getTag().toString());

        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Acrescimo em Percentual");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_acre_per_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_acreper);
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                if(m_Text.length() > 0){
                    int index = getIndexProdutoLista(_produto);
                    BigDecimal acrescimoDigitado = new BigDecimal(m_Text);
                    if (acrescimoDigitado.floatValue() <= Global.getInstance().sistemaAcreMaxP.floatValue()) {
                        _ItensDoPedido.get(index).setPedidoItemAcrePercent(acrescimoDigitado);
                        // "P" also recomputes the discount from the line's stored percent.
                        calcularItemPedido(index,"P"); // Enviando para persistir no percentual
                        pedidoCarregaListaProdutos("alt");
                        totalizaPedido();
                    }else{
                        Toast.makeText(getApplicationContext(), "Acrescimo superior ao máximo permitido (" + Global.getInstance().sistemaAcreMaxP + "%).", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Adds a fixed surcharge per unit. Only amounts above zero are stored, and when the line total
     * is not negative the sum check passes. Example: price 10 with a surcharge of 1 gives price 11
     * and 10%. The list and totals are redrawn either way.
     */
    public void alterarAcreValor(View view) {
        int tag = Integer.valueOf(view.getTag().toString());


        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Acrescimo em Reais");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_desconto_val_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_descontoval);
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                if(m_Text.length() > 0){
                    int idx = getIndexProdutoLista(_produto);
                    BigDecimal valorAcre = new BigDecimal(m_Text);

                    if (valorAcre.compareTo(BigDecimal.ZERO) > 0){
                        BigDecimal realAuxTotalItem = _ItensDoPedido.get(idx).getPedidoItemTotalItem().add(valorAcre);
                        BigDecimal realAuxCompare = new BigDecimal("0");
                        int result = realAuxTotalItem.compareTo(realAuxCompare);
                        if(result > 0){
                            _ItensDoPedido.get(idx).setPedidoitemAcre(valorAcre);
                            calcularItemPedido(idx,"R");
                        }else{
                            Toast.makeText(getApplicationContext(), "Acréscimo ou desconto inválido.", Toast.LENGTH_LONG).show();
                        }
                    }
                    pedidoCarregaListaProdutos("alt");
                    totalizaPedido();
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Sets a discount in reais on the whole order, allowed while amount × 100 / gross stays within
     * sistemaDescontoMaxP. Example: gross 200 with 10 typed gives 5%.
     */
    public void getDescontoPedido(View view){
        final TextView _txtValorDesconto = (TextView) findViewById(R.id.txtValorDesconto);
        final TextView _txtValorPedidoFec = (TextView) findViewById(R.id.txtValorPedidoFec);
        final TextView _txtTotalPedidoValor = (TextView) findViewById(R.id.txtTotalPedidoValor);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Desconto em Reais");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_desconto_val_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_descontoval);
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                if(m_Text.length() > 0){
                    BigDecimal descontoReais = new BigDecimal(m_Text);
                    BigDecimal descValorCem = opFinanceiras.multiplicar(descontoReais, new BigDecimal("100.00"));
                    BigDecimal totalBruto = _pedido.getPedidototalbruto();
                    BigDecimal resultCalc = opFinanceiras.dividir(descValorCem, totalBruto);

                    if(resultCalc.floatValue() <= Global.getInstance().sistemaDescontoMaxP.floatValue()) {
                        _pedido.setPedidodesconto(descontoReais);
                        // totalizaPedido writes _TotalDescontoReal back into the header. With
                        // sisDescontoTipo "P", that is this amount; otherwise the sum of line
                        // discounts replaces it.
                        totalizaPedido();
                        DecimalFormat df = new DecimalFormat("#,##0.00");

                        _txtValorDesconto.setText(df.format(_pedido.getPedidodesconto()));
                        _txtValorPedidoFec.setText(df.format(_pedido.getPedidototalbruto()));
                        _txtTotalPedidoValor.setText(df.format(_pedido.getPedidototalliquido()));

                    }else{
                        Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + Global.getInstance().sistemaDescontoMaxP + "%).", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Order discount typed as a percent: amount = gross × percent / 100, e.g. 200 × 5 / 100 = 10.
     * The cap is checked against the typed percent.
     */
    public void getDescontoPercentPedido(View view){
        final TextView _txtValorDesconto = (TextView) findViewById(R.id.txtValorDesconto);
        final TextView _txtValorPedidoFec = (TextView) findViewById(R.id.txtValorPedidoFec);
        final TextView _txtTotalPedidoValor = (TextView) findViewById(R.id.txtTotalPedidoValor);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Desconto em Percentual");
        final EditText input;
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_desconto_val_produto, null, false);
        input = (EditText) dialogView.findViewById(R.id.input_descontoval);
        builder.setView(dialogView);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                m_Text = input.getText().toString();
                if(m_Text.length() > 0){
                    BigDecimal descontoPercentual = new BigDecimal(m_Text);
                    BigDecimal totalBruto = _pedido.getPedidototalbruto();
                    BigDecimal bdMult = opFinanceiras.multiplicar(totalBruto, descontoPercentual);
                    BigDecimal descontoCalculado = opFinanceiras.dividir(bdMult, new BigDecimal("100.00"));

                    if(descontoPercentual.floatValue() <= Global.getInstance().sistemaDescontoMaxP.floatValue()) {
                        _pedido.setPedidodesconto(descontoCalculado);
                        totalizaPedido();
                        DecimalFormat df = new DecimalFormat("#,##0.00");

                        _txtValorDesconto.setText(df.format(_pedido.getPedidodesconto()));
                        _txtValorPedidoFec.setText(df.format(_pedido.getPedidototalbruto()));
                        _txtTotalPedidoValor.setText(df.format(_pedido.getPedidototalliquido()));

                    }else{
                        Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + Global.getInstance().sistemaDescontoMaxP + "%).", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        });
        builder.show();
        // Para mostrar o teclado ao abrir o dialogo
        input.requestFocus();
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }

    /**
     * Recomputes one line. "Z" derives percents from stored amounts, "P" treats the discount
     * percent as given, and any other code, such as "R", treats the discount amount as given. The
     * surcharge amount and percent default to zero when null.
     */
    private void calcularItemPedido(int idx, String operacao) {

        BigDecimal acre = new BigDecimal(0);
        BigDecimal acrePercent = new BigDecimal(0);

        if(_ItensDoPedido.get(idx).pedidoItemAcre != null){
            acre = _ItensDoPedido.get(idx).pedidoItemAcre;
        }

        if(_ItensDoPedido.get(idx).pedidoItemAcrePercent != null){
            acrePercent = _ItensDoPedido.get(idx).pedidoItemAcrePercent;
        }

        if(operacao.equals("Z")) {
            // Recalcula os percentuais a partir dos valores gravados
            BigDecimal valorDesconto = new BigDecimal(0);
            BigDecimal descontoPerc = new BigDecimal(0);
            BigDecimal valorLiquido = new BigDecimal(0);
            BigDecimal valorBruto = new BigDecimal(0);
            BigDecimal preco = new BigDecimal(0);
            BigDecimal descontoCem = new BigDecimal(0);

            // Example: price 10, quantity 5 and discount 5 give gross 50 and a discount of 10%.
            // The stored total is written back unchanged, and any exception is only logged.
            try {
                BigDecimal pedquant = _ItensDoPedido.get(idx).getPedidoitemquantidade();
                BigDecimal precoAlterado = _ItensDoPedido.get(idx).getPedidoItemPrecoPraticado();

                //---- Preço base depois das alterações deste item...
                BigDecimal precoBase = opFinanceiras.multiplicar(precoAlterado, pedquant);
                // Somente com o preço alterado...
                BigDecimal precoAlteradoBruto = opFinanceiras.multiplicar(precoAlterado, pedquant);

                //---- Opções de retorno para atualização:
                BigDecimal itemBruto = _ItensDoPedido.get(idx).getPedidoItemTotalItem();
                BigDecimal itemDesconto = _ItensDoPedido.get(idx).getPedidoitemdesconto();
                descontoCem = opFinanceiras.multiplicar(itemDesconto, new BigDecimal("100.00"));
                BigDecimal itemAcre = _ItensDoPedido.get(idx).getPedidoitemAcre();
                BigDecimal acreCem = opFinanceiras.multiplicar(itemAcre, new BigDecimal("100.00"));

                _ItensDoPedido.get(idx).setPedidoitemdesconto(itemDesconto);
                _ItensDoPedido.get(idx).setPedidoitemAcre(itemAcre);
                _ItensDoPedido.get(idx).setPedidoItemPrecoPraticado(opFinanceiras.dividir(precoAlteradoBruto, pedquant));

                // VALIDAR SE TEM DESCONTO PERCENTUAL
                descontoPerc = opFinanceiras.dividir(descontoCem, precoBase);
                _ItensDoPedido.get(idx).setPedidoItemDescontoPercent(descontoPerc);

                // VALIDAR SE TEM ACRESCIMO PERCENTUAL
                acrePercent = opFinanceiras.dividir(acreCem, precoBase);
                _ItensDoPedido.get(idx).setPedidoItemAcrePercent(acrePercent);

                _ItensDoPedido.get(idx).setPedidoitemvalorbruto(precoAlteradoBruto);
                _ItensDoPedido.get(idx).setPedidoItemTotalItem(itemBruto);

            } catch (Exception ex) {
                Log.e("ErroCalc", "Erro:" + ex.getMessage());
            }

        }else {
        BigDecimal vlrDesconto = new BigDecimal(0);

        BigDecimal quantDigitado = _ItensDoPedido.get(idx).getPedidoitemquantidade();
        // The surcharge is applied to the price without the one the last calculation added.
        if (_ItensDoPedido.get(idx).pedidoItemAcreAplicado != null)
            _ItensDoPedido.get(idx).setPedidoItemPrecoPraticado(opFinanceiras.subtrair(_ItensDoPedido.get(idx).getPedidoItemPrecoPraticado(), _ItensDoPedido.get(idx).pedidoItemAcreAplicado));
        _ItensDoPedido.get(idx).pedidoItemAcreAplicado = null;
        BigDecimal precoAlterado = _ItensDoPedido.get(idx).getPedidoItemPrecoPraticado();
        //---- Preço base depois das alterações deste item...
        BigDecimal precoBase = opFinanceiras.multiplicar(precoAlterado, quantDigitado);
        // Somente com o preço alterado...
        BigDecimal precoBruto = opFinanceiras.multiplicar(precoAlterado, quantDigitado);
        BigDecimal precoLiquido = new BigDecimal("0");
        BigDecimal acreZero = new BigDecimal(0);

        // Fixed surcharge per unit: percent = amount × 100 / price, and price, gross and applied
        // surcharge are rebuilt with it. Example: price 10, surcharge 1 and quantity 5 give 10%,
        // price 11, gross 55 and applied surcharge 1.
        if (acre != null && acre.compareTo(acreZero) > 0) {
            // Valor fixo acrescido ao item, aplicando o acrescimo...
            BigDecimal bdMultAcreCem = opFinanceiras.multiplicar(acre, new BigDecimal("100.00"));
            acrePercent = opFinanceiras.dividir(bdMultAcreCem, precoAlterado);

            _ItensDoPedido.get(idx).setPedidoitemAcre(acre);
            _ItensDoPedido.get(idx).setPedidoItemAcrePercent(acrePercent);

            BigDecimal precoComAcresc = opFinanceiras.somar(precoAlterado, acre);
            precoBase = opFinanceiras.multiplicar(precoComAcresc, quantDigitado);
            precoBruto = opFinanceiras.multiplicar(precoComAcresc, quantDigitado);

            _ItensDoPedido.get(idx).setPedidoItemPrecoPraticado(opFinanceiras.dividir(precoBruto, quantDigitado));
            _ItensDoPedido.get(idx).pedidoItemAcreAplicado = opFinanceiras.subtrair(_ItensDoPedido.get(idx).getPedidoItemPrecoPraticado(), precoAlterado);
        }

        // A percent surcharge runs only when no fixed amount is set: amount = price × percent /
        // 100, followed by the same rebuild.
        if (acrePercent != null && acre.compareTo(acreZero) == 0 && acrePercent.compareTo(acreZero) > 0) {
            // Calcular em percentual...
            BigDecimal bdMultPercCem = opFinanceiras.multiplicar(precoAlterado, acrePercent);
            BigDecimal valorAcreCalc = opFinanceiras.dividir(bdMultPercCem, new BigDecimal("100.00"));

            _ItensDoPedido.get(idx).setPedidoitemAcre(valorAcreCalc);
            _ItensDoPedido.get(idx).setPedidoItemAcrePercent(acrePercent);

            BigDecimal precoComAcresc = opFinanceiras.somar(precoAlterado, valorAcreCalc);
            precoBase = opFinanceiras.multiplicar(precoComAcresc, quantDigitado);
            precoBruto = opFinanceiras.multiplicar(precoComAcresc, quantDigitado);
            _ItensDoPedido.get(idx).setPedidoItemPrecoPraticado(opFinanceiras.dividir(precoBruto, quantDigitado));
            _ItensDoPedido.get(idx).pedidoItemAcreAplicado = opFinanceiras.subtrair(_ItensDoPedido.get(idx).getPedidoItemPrecoPraticado(), precoAlterado);
        }

        // "P": discount = base × percent / 100, where the base includes any surcharge. Example:
        // gross 55 with 10% gives a discount of 5.50 and a total of 49.50.
        if (operacao.equals("P")) {
            BigDecimal descontoPer = _ItensDoPedido.get(idx).getPedidoItemDescontoPercent();
            BigDecimal bdMult = opFinanceiras.multiplicar(precoBase, descontoPer);
            vlrDesconto = opFinanceiras.dividir(bdMult, new BigDecimal("100.00"));

            if (descontoPer.floatValue() <= Global.getInstance().sistemaDescontoMaxP.floatValue()) {
                precoLiquido = opFinanceiras.subtrair(precoBase, vlrDesconto);
                _ItensDoPedido.get(idx).setPedidoitemdesconto(vlrDesconto);
            } else {
                Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + Global.getInstance().sistemaDescontoMaxP + "%).", Toast.LENGTH_LONG).show();
                // The discount is dropped and the item keeps its full value.
                precoLiquido = precoBase;
                _ItensDoPedido.get(idx).setPedidoitemdesconto(new BigDecimal(0));
                _ItensDoPedido.get(idx).setPedidoItemDescontoPercent(new BigDecimal(0));
            }
        } else {
            // Otherwise the amount is given: percent = amount × 100 / base. Example: 5 on 55 gives
            // about 9.09%.
            BigDecimal descontoVal = _ItensDoPedido.get(idx).getPedidoitemdesconto();
            BigDecimal mult = opFinanceiras.multiplicar(descontoVal, new BigDecimal("100.00"));
            BigDecimal descPerc = opFinanceiras.dividir(mult, precoBase);
            if (descPerc.floatValue() <= Global.getInstance().sistemaDescontoMaxP.floatValue()) {
                precoLiquido = opFinanceiras.subtrair(precoBase, descontoVal);

                _ItensDoPedido.get(idx).setPedidoItemDescontoPercent(descPerc);
            } else {
                Toast.makeText(getApplicationContext(), "Desconto superior ao máximo permitido (" + Global.getInstance().sistemaDescontoMaxP + "%).", Toast.LENGTH_LONG).show();
                // The discount is dropped and the item keeps its full value.
                precoLiquido = precoBase;
                _ItensDoPedido.get(idx).setPedidoitemdesconto(new BigDecimal(0));
                _ItensDoPedido.get(idx).setPedidoItemDescontoPercent(new BigDecimal(0));
            }
        }

        // Gross is price × quantity including the surcharge. Total is gross minus the discount, or
        // the full gross when the discount was refused.
        _ItensDoPedido.get(idx).setPedidoitemvalorbruto(precoBruto);
        _ItensDoPedido.get(idx).setPedidoItemTotalItem(precoLiquido);

        }
    }

    /**
     * Removes the line of the product in the view's tag after confirmation; "exc" redraws the list
     * without reordering.
     */
    public void removerProduto(View v) {
        int tag = Integer.valueOf(v.getTag().toString());

        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmação");
        builder.setMessage("Confirma remover '" + _produto.getProdutodescricao() + "' deste pedido?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int index = getIndexProdutoLista(_produto);
                _ItensDoPedido.remove(index);
                pedidoCarregaListaProdutos("exc");
                totalizaPedido();
                // totalizaPedidoTab2 runs last, so the totals label shows the net whatever
                // sisDescontoTipo is.
                totalizaPedidoTab2();
                Toast.makeText(getApplicationContext(), "Produto '" + _produto.getProdutodescricao() + "' excluído. ", Toast.LENGTH_LONG).show();

                dialog.dismiss();

            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Re-sums through calcularValorVenda, then fills the labels and the header. With
     * sisDescontoTipo "I", the label and _TotalProdutosLiquido carry the net; otherwise both carry
     * the gross. The header's discount, gross and net come from the sums in every case.
     */
    public void totalizaPedido() {

        calcularValorVenda();
        DecimalFormat df = new DecimalFormat("#,##0.00");

        if (Global.getInstance().sisDescontoTipo.equals("I")) {
            ((TextView) findViewById(R.id.labelQuantItens)).setText(String.valueOf(_TotalItens));
            ((TextView) findViewById(R.id.labelQuantProdutos)).setText(df.format(_TotalQuantidade));
            ((TextView) findViewById(R.id.labelTotalProdutos)).setText("R$ " + df.format(_TotalProdutosLiquido));
            _pedido.set_TotalItens(_TotalItens);
            _pedido.set_TotalQuantidade(_TotalQuantidade);
            _pedido.set_TotalProdutosLiquido(_TotalProdutosLiquido);
        } else {
            ((TextView) findViewById(R.id.labelQuantItens)).setText(String.valueOf(_TotalItens));
            ((TextView) findViewById(R.id.labelQuantProdutos)).setText(df.format(_TotalQuantidade));
            ((TextView) findViewById(R.id.labelTotalProdutos)).setText("R$ " + df.format(_TotalProdutosBruto));
            _pedido.set_TotalItens(_TotalItens);
            _pedido.set_TotalQuantidade(_TotalQuantidade);
            _pedido.set_TotalProdutosLiquido(_TotalProdutosBruto);
        }

        _pedido.setPedidodesconto(_TotalDescontoReal);
        _pedido.setPedidototalbruto(_TotalProdutosBruto);
        _pedido.setPedidototalliquido(_TotalProdutosLiquido);
    }

    /**
     * Same sums as totalizaPedido, but the label and _TotalProdutosLiquido always carry the net.
     */
    public void totalizaPedidoTab2() {
        calcularValorVenda();
        DecimalFormat df = new DecimalFormat("#,##0.00");

        ((TextView) findViewById(R.id.labelQuantItens)).setText(String.valueOf(_TotalItens));
        ((TextView) findViewById(R.id.labelQuantProdutos)).setText(df.format(_TotalQuantidade));
        ((TextView) findViewById(R.id.labelTotalProdutos)).setText("R$ " + df.format(_TotalProdutosLiquido));
        _pedido.set_TotalItens(_TotalItens);
        _pedido.set_TotalQuantidade(_TotalQuantidade);
        _pedido.set_TotalProdutosLiquido(_TotalProdutosLiquido);

        _pedido.setPedidodesconto(_TotalDescontoReal);
        _pedido.setPedidototalbruto(_TotalProdutosBruto);
        _pedido.setPedidototalliquido(_TotalProdutosLiquido);
    }

    /**
     * Toasts the table name and the line's practised price, then opens the unit price dialog
     * without checking sisAlteraValorUnitario.
     */
    public void MostrarTabela(View view) {
        final TextView _txtTabela = (TextView) findViewById(R.id.txtTabelaPreco);
        Toast.makeText(getApplicationContext(), _txtTabela.getText().toString(), Toast.LENGTH_SHORT).show();

        int tag = Integer.valueOf(view.getTag().toString());

        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        // Pegar posição do produto na lista do pedido..
        int index = getIndexProdutoLista(_produto);

        //valor do produto + tabela
        Toast.makeText(getApplicationContext(), "Produto '" + _produto.getProdutodescricao().toString() + "' - R$ " + _ItensDoPedido.get(index).getPedidoItemPrecoPraticado().toString() + ".", Toast.LENGTH_SHORT).show();

        // Opção se o cliente necessitar alterar o preço unitário...
        alteraValorUnitarioProduto(_produto);
    }

    /**
     * Toasts the line's informative quantity as set by alteraQuantidadeProduto, which is 1 for a
     * line not yet changed.
     */
    public void MostrarQuantidadeDigitada(View view) {
        int tag = Integer.valueOf(view.getTag().toString());

        // Recuperar o produto selecionado
        _produto = new Produtos();
        _produto = _ctrlPro.getProdutosCtrl(String.valueOf(tag), String.valueOf(_pedido.getpedidoTabelaPrecoID()));

        // Pegar posição do produto na lista do pedido..
        int index = getIndexProdutoLista(_produto);

        Toast.makeText(getApplicationContext(), "Quantidade digitada para o produto '" + _produto.getProdutodescricao().toString() + "' foi " + _ItensDoPedido.get(index).getPedidoItemQuantidadeInfo().toString() + ".", Toast.LENGTH_SHORT).show();


    }

    //endregion

    //region :: Sincronia de dados::
    public void sincronizarPedido(final String _chavePedido) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("Confirmação");
        builder.setMessage("Confirma sincronizar pedido " + _chavePedido + "?");

        builder.setPositiveButton("Sim", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Pedidos pedidoSincronizar = _ctrlPed.getPedidosByChaveCtrl(_chavePedido);
                    String _IDSincronizar = String.valueOf(pedidoSincronizar.getPedidoid());

                    // Only orders whose sync flag reads "0" are sent; the others show an "already
                    // synchronised" toast.
                    String pedidoSincronizado = uiUtils.replaceNullToStr0(String.valueOf(pedidoSincronizar.getPedidoSincronizado()));

                    if (pedidoSincronizado.equals("0")) {
                        // Enviar *** Zmobile ***

                        String phpPedidoSync = "/API/ZumaMobileSyncServices/startTransactionSyncPedidos";
                        postPedidoByID postPedido = null;
                        // The target URL is Global.sistemaHostZuma followed by the sync path;
                        // postPedidoByID receives it together with the order id and this activity.
                        String urlPedido = Global.getInstance().sistemaHostZuma + phpPedidoSync;

                        try {
                            postPedido = new postPedidoByID(urlPedido, _IDSincronizar, PedidoActivity.this);
                            // Runs in the background; the task itself tells whether the order
                            // was synchronized.
                            postPedido.execute();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Falha de comunicação: " + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(PedidoActivity.this, "Pedido já sincronizado!", Toast.LENGTH_LONG).show();
                    }

                    dialog.dismiss();
                    // The screen closes right after the task is started or fails to start. A
                    // failure while reading the order instead shows a toast and leaves the screen
                    // open.
                    PedidoActivity.this.finish();
                } catch (Exception ex) {
                    Toast.makeText(PedidoActivity.this, "Erro ao tentar sincronizar o pedido: " + _chavePedido + "(Erro: " + ex.getMessage() + ").", Toast.LENGTH_LONG).show();
                }
            }
        });

        builder.setNegativeButton("Não", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PedidoActivity.this.finish();
            }
        });

        builder.create();

        builder.show();
    }
    //endregion

    public void enviarEmailPedido(Pedidos _ped){
    }

}
