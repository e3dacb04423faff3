/*
 * Lists the projects of one order, one row per hospital order. The order type and the order list
 * are passed in through newInstance, which stores them in the fragment's arguments. They are read
 * back in onCreate and handed to PrjDetailsAdapter when the view is created. Because the values
 * live in the arguments, a fragment recreated by the system rebuilds the same fields.
 */
package com.belvoro.hanmm.fragment.myorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belvoro.hanmm.R;
import com.belvoro.hanmm.entity.OrderDetailsEntity;
import com.belvoro.hanmm.myadapter.PrjDetailsAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * Order-detail tab listing the order's projects: one row per hospital order with its items (see
 * PrjDetailsAdapter).
 */
public class PrjDetailsFragment extends Fragment {

    /**
     * Order type passed straight to PrjDetailsAdapter; it is 0 when the argument is absent.
     */
    private int ordertype;
    /**
     * Hospital orders with their items, one list row each.
     */
    private List<OrderDetailsEntity.OrdersBean> orders;

    /**
     * orders must be a Serializable list such as ArrayList.
     */
    public static PrjDetailsFragment newInstance(int ordertype, List<OrderDetailsEntity.OrdersBean> orders) {
        Bundle bundle = new Bundle();
        bundle.putInt("ordertype", ordertype);
        // The list is stored through the Bundle's Serializable slot, which is why the cast needs a
        // Serializable implementation.
        bundle.putSerializable("orders", (Serializable) orders);
        PrjDetailsFragment fragment = new PrjDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so both fields are set by the time the adapter is
        // built.
        ordertype = getArguments().getInt("ordertype", 0);
        // The cast is unchecked and relies on newInstance having stored a list of OrdersBean under
        // "orders".
        orders = (List<OrderDetailsEntity.OrdersBean>) getArguments().getSerializable("orders");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prjdetails, null);
        ((ListView) view.findViewById(R.id.prjdetails_lv))
                .setAdapter(new PrjDetailsAdapter(orders, getActivity(), R.layout.item_prjdetails_lv, ordertype));
        return view;
    }
}
