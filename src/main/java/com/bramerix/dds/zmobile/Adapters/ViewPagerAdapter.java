/*
 * Supplies the four order tabs to a ViewPager: positions 0 to 2 build Pedido_tab_1 to
 * Pedido_tab_3, and any other position builds Pedido_tab_4. The titles and page count both come
 * from the constructor, so titles must hold at least numbOfTabs entries or getPageTitle throws.
 * destroyItem keeps the first three fragments once they are created and lets only the fourth be
 * torn down.
 */
package com.bramerix.dds.zmobile.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.bramerix.dds.zmobile.Pedido_tab_1;
import com.bramerix.dds.zmobile.Pedido_tab_2;
import com.bramerix.dds.zmobile.Pedido_tab_3;
import com.bramerix.dds.zmobile.Pedido_tab_4;

/**
 * As quatro abas do pedido. O PedidoActivity lê views de outras abas (os totais da aba 2
 * enquanto a 4 aparece), por isso as páginas 1 a 3, uma vez criadas, não são mais destruídas.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final CharSequence[] titles;
    private final int numbOfTabs;

    public ViewPagerAdapter(FragmentManager fm, CharSequence[] titles, int numbOfTabs) {
        super(fm);
        this.titles = titles;
        this.numbOfTabs = numbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: return new Pedido_tab_1();
            case 1: return new Pedido_tab_2();
            case 2: return new Pedido_tab_3();
            // default also catches position 3 and anything beyond it, so a count above four yields
            // extra Pedido_tab_4 pages.
            default: return new Pedido_tab_4();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // As abas 1 a 3 ficam vivas; a 4 é refeita quando volta, e seu onCreateView mostra os
        // totais atuais do pedido.
        if (object instanceof Pedido_tab_4) {
            // Skipping super for the other tabs leaves their fragments and views attached, so
            // their views stay readable while other pages are shown.
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public int getCount() {
        return numbOfTabs;
    }
}
