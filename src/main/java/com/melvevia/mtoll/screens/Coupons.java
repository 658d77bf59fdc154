/*
 * Builds page 4 of SliderWalletActivity, where each coupon read from MtollDataSource becomes one
 * text row of a ListView. Redeemed coupons also show their redemption time, and a single "No
 * Coupons" row stands in when there are none.
 */
package com.melvevia.mtoll.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.melvevia.mtoll.R;
import com.melvevia.mtoll.db.MtollDataSource;
import com.melvevia.mtoll.entities.Coupon;

import java.util.ArrayList;
import java.util.List;

/**
 * SliderWalletActivity page 4: the coupons stored by CouponService.
 */
public class Coupons extends Fragment {
	private int page;

	public static Coupons newInstance(int page) {
		Coupons fragment = new Coupons();
		Bundle args = new Bundle();
		// The page number is stored under the key "4"; onCreate reads it back with 4 as the
		// default.
		args.putInt("4", page);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		page = getArguments().getInt("4", 4);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.coupons, container, false);
		List<Coupon> lstCoupons = new MtollDataSource(getContext()).getCoupon(null);
		List<String> arrCoupons = new ArrayList<String>();
		if (lstCoupons != null) {
			for (Coupon coupon : lstCoupons) {
				// Code X1 worth 50 shows as "X1  Rs. 50"; "  Redeemed " and the time are added
				// only when getIsRedeem() is 1.
				arrCoupons.add(coupon.getCouponCode() + "  Rs. " + coupon.getRedeemAmount()
						+ (coupon.getIsRedeem() == 1 ? "  Redeemed " + coupon.getRedeemDateTime() : ""));
			}
		}
		if (arrCoupons.isEmpty()) {
			arrCoupons.add("No Coupons");
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
				R.layout.yatri_list, R.id.category_detail, arrCoupons);
		((ListView) view.findViewById(R.id.listview)).setAdapter(adapter);
		return view;
	}
}
