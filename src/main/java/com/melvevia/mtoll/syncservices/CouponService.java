/*
 * Hands the coupon DTO list and context to BussinessLogic.setAllCoupon on the IntentService worker
 * thread. Callers must put both in the static fields before starting the service, because the
 * intent carries nothing.
 */
package com.melvevia.mtoll.syncservices;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.melvevia.mtoll.dto.CouponDTO;
import com.melvevia.mtoll.resources.BussinessLogic;

import java.util.List;

public class CouponService extends IntentService {
    public static List<CouponDTO> couponDTOs;
    public static Context mContext;

    public CouponService() {
        super("CouponService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        BussinessLogic.setAllCoupon(couponDTOs, mContext);
    }
}
