/*
 * Horizontal tab bar built from a ViewPager's adapter. setViewPager creates one TextView per page
 * title inside TabStrip, wires each click to setCurrentItem and listens for page changes. Both
 * routes end in selecionar, which marks the selected child, records its index in the strip,
 * redraws and scrolls the tab into view. TabStrip's onDraw then paints the indicator under the
 * recorded tab. setDistributeEvenly must be called before setViewPager, because the layout params
 * are chosen while the tabs are built.
 */
package com.bramerix.dds.zmobile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Barra de abas do pedido: uma aba por título do ViewPager; tocar numa aba mostra a sua
 * página e o indicador acompanha a página exibida.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Lets each position have its own indicator color; the colorizer is read again on every draw.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final TabStrip tabStrip;
    private boolean distributeEvenly;
    private TabColorizer tabColorizer;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the strip to the full width when the tabs are narrower than the
        // view, which the weighted tabs rely on.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        this.tabColorizer = tabColorizer;
        // The strip is invalidated so the new color appears on the next draw.
        tabStrip.invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // i is copied into a final variable so the anonymous click listener can capture it.
            final int posicao = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.WHITE);
            // 12 dp converted to pixels: at density 2.0 this gives 24 px of padding on every side.
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            tab.setPadding(pad, pad, pad, pad);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(posicao);
                }
            });
            // Even distribution gives every tab width 0 and weight 1, so each tab gets an equal
            // share; otherwise each tab is as wide as its text.
            LinearLayout.LayoutParams lp = distributeEvenly
                    ? new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tabStrip.addView(tab, lp);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selecionar(position);
            }
        });
        // onPageSelected fires only on a change, so the current page is selected here once.
        selecionar(pager.getCurrentItem());
    }

    private void selecionar(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // setSelected lets state-based drawables or colors on the tabs react to the selection.
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        tabStrip.selecionada = position;
        tabStrip.invalidate();
        // getChildAt returns null for an index with no tab, in which case only the index and the
        // redraw are updated.
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab's left edge sits at the start of the visible area, as far as the
            // scroll range allows.
            smoothScrollTo(tab.getLeft(), 0);
        }
    }

    /** Linha das abas; desenha o indicador sob a aba selecionada. */
    private class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        /**
         * Index of the tab under the indicator; written only by selecionar and 0 until then.
         */
        int selecionada;

        TabStrip(Context context) {
            super(context);
            // A LinearLayout skips onDraw by default, so drawing is enabled here for the
            // indicator.
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            View tab = getChildAt(selecionada);
            if (tab == null) {
                return;
            }
            paint.setColor(tabColorizer != null ? tabColorizer.getIndicatorColor(selecionada) : Color.WHITE);
            // The indicator is 3 dp tall (9 px at density 3.0) and drawn along the bottom, from
            // the tab's left edge to its right edge.
            int altura = (int) (3 * getResources().getDisplayMetrics().density);
            canvas.drawRect(tab.getLeft(), getHeight() - altura, tab.getRight(), getHeight(), paint);
        }
    }
}
