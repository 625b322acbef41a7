/*
 * Shows the create screen as two grids of CreateActions plus a clipboard row: a 4-column grid of
 * QR types and a 2-column grid of other barcode types. onCreateView inflates the layout and checks
 * that each expected child is present. onViewCreated then binds those views and gives each grid
 * its own CreateActionsAdapter. It splits the enum by index into two lists and copies them into
 * the adapters. Clicks on the clipboard row go to a ClickRouter built with this fragment.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.app_widgets.FlowLayout;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;

import app.click.ClickRouter;

import app.create.ui.CreateActionsAdapter;

public final class CreateItemsFragment extends Fragment {
    public static final int DEFAULT_FLAGS;
    public RecyclerView rvOtherTypes;
    public RecyclerView rvQrCode;
    public boolean isAdLoaded = false;
    public ConstraintLayout lyClipBoard;
    public FrameLayout flMainBannerContainer;
    public FrameLayout flMainBannerContainerBanner;
    public ArrayList<CreateActions> qrCreationList;
    public ArrayList<CreateActions> otherTypeCreationList;

    static {
        DEFAULT_FLAGS = 0;
    }

    public CreateItemsFragment() {
        new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both lists are recreated each time a view is created, so coming back to the fragment
        // does not append duplicate entries.
        this.qrCreationList = new ArrayList<>();
        this.otherTypeCreationList = new ArrayList<>();
        View findViewById = view.findViewById(R.id.rv_other_types);
        this.rvOtherTypes = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.rv_qr_code);
        this.rvQrCode = (RecyclerView) findViewById2;
        View findViewById3 = view.findViewById(R.id.ly_clip_board);
        this.lyClipBoard = (ConstraintLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.fl_main_banner_container);
        this.flMainBannerContainer = (FrameLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.fl_main_banner_container_banner);
        this.flMainBannerContainerBanner = (FrameLayout) findViewById5;
        RecyclerView recyclerView = this.rvQrCode;
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        Context context = view.getContext();
        // Each adapter starts with an empty list and its own row layout. It is filled further down
        // by replacing its items contents.
        CreateActionsAdapter createActionsAdapter = new CreateActionsAdapter(context, new ArrayList(), R.layout.li_create);
        RecyclerView recyclerView2 = this.rvQrCode;
        recyclerView2.setAdapter(createActionsAdapter);
        RecyclerView recyclerView3 = this.rvOtherTypes;
        recyclerView3.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        Context context2 = view.getContext();
        CreateActionsAdapter createActionsAdapter2 = new CreateActionsAdapter(context2, new ArrayList(), R.layout.li_other_types_create);
        RecyclerView recyclerView4 = this.rvOtherTypes;
        recyclerView4.setAdapter(createActionsAdapter2);
        RecyclerView recyclerView5 = this.rvQrCode;
        // Nested scrolling is turned off for both grids.
        recyclerView5.setNestedScrollingEnabled(false);
        RecyclerView recyclerView6 = this.rvOtherTypes;
        recyclerView6.setNestedScrollingEnabled(false);
        // Entries 1..19 are QR code types, the rest are other barcode types
        for (int i = 1; i < 20; i++) {
            ArrayList<CreateActions> arrayList = this.qrCreationList;
            arrayList.add(CreateActions.values()[i]);
        }
        // The upper bound follows values().length, so constants added at the end of the enum land
        // in the other-types grid. With the current 34 constants, that is indices 20 to 33, or 14
        // entries.
        int length = CreateActions.values().length;
        for (int j = 20; j < length; j++) {
            ArrayList<CreateActions> arrayList2 = this.otherTypeCreationList;
            arrayList2.add(CreateActions.values()[j]);
        }
        ArrayList<CreateActions> arrayList3 = this.qrCreationList;
        ArrayList items = createActionsAdapter.items;
        // Contents are replaced rather than appended. notifyDataSetChanged then rebinds every row,
        // since no finer change is reported.
        items.clear();
        items.addAll(arrayList3);
        createActionsAdapter.notifyDataSetChanged();
        ArrayList<CreateActions> arrayList4 = this.otherTypeCreationList;
        ArrayList items2 = createActionsAdapter2.items;
        items2.clear();
        items2.addAll(arrayList4);
        createActionsAdapter2.notifyDataSetChanged();
        ConstraintLayout constraintLayout = this.lyClipBoard;
        constraintLayout.setOnClickListener(new ClickRouter(1, this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(R.layout.fr_create_items, viewGroup, false);
        // Every view the layout is expected to contain must be present
        int i = R.id.clAdBannerContainer;
        // i always holds the id being checked, so a failed lookup names that view in the
        // exception. For example, a layout without rv_qr_code passes every earlier check and then
        // fails with that resource's name.
        if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clAdBannerContainer)) != null) {
            i = R.id.clAdNativeContainer;
            if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.clAdNativeContainer)) != null) {
                i = R.id.cl_top;
                if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.cl_top)) != null) {
                    i = R.id.fl_create_items;
                    if (((FlowLayout) ViewBindings.findChildViewById(inflate, R.id.fl_create_items)) != null) {
                        i = R.id.fl_main_banner_container;
                        if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_main_banner_container)) != null) {
                            i = R.id.fl_main_banner_container_banner;
                            if (((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.fl_main_banner_container_banner)) != null) {
                                i = R.id.iv_clip_board;
                                if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_clip_board)) != null) {
                                    i = R.id.ly_clip_board;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.ly_clip_board)) != null) {
                                        i = R.id.rv_other_types;
                                        if (((RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_other_types)) != null) {
                                            i = R.id.rv_qr_code;
                                            if (((RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rv_qr_code)) != null) {
                                                i = R.id.tv_create;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_create)) != null) {
                                                    // The root itself must be a ConstraintLayout, or
                                                    // this cast throws ClassCastException.
                                                    return (ConstraintLayout) inflate;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Views after the missing one are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
