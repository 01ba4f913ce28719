/*
 * Turns each child of this LinearLayout into a clickable tab and keeps one of them selected. After
 * inflation, initTabs hooks every child to onClick and selects the first. A click finds the
 * child's position, moves the selection with setTab, then reports that index to the
 * TabChangeListener.
 */
package com.velmevex.tiida.music.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class IndicatorView extends LinearLayout implements View.OnClickListener{
    /**
     * Position of the child that carries the selected state; starts at 0.
     */
    private int currentTab;
    private TabChangeListener tabListener;

    public IndicatorView(Context context) {
        this(context,null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    private void initTabs(){
        int count = getChildCount();
        for(int i = 0; i < count; ++i){
            View tabView = getChildAt(i);
            tabView.setClickable(true);
            tabView.setOnClickListener(this);
        }
        // Selects the first child, so the layout needs at least one child when inflation ends.
        setTab(0);
    }
    
    public int getCount(){
        return getChildCount();
    }
    
    public int getIndex(){
        return currentTab;
    }
    
    @Override
    public void onClick(View v) {
        int index = indexOfChild(v);
        setTab(index);
        // The listener runs after setTab, so getIndex already returns the clicked index inside the
        // callback.
        tabListener.onTabChanged(index);
    }
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout exist only once inflation ends, so the tabs are wired here and
        // not in the constructors.
        initTabs();
    }

    public void setOnTabChangeListener(TabChangeListener l){
        this.tabListener = l;
    }
    
    public void setTab(int index){
        // The old child is deselected before the index changes, so only one child is selected at a
        // time; index must be a valid child position.
        getChildAt(currentTab).setSelected(false);
        currentTab = index;
        getChildAt(currentTab).setSelected(true);
    }
}
