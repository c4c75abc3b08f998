package com.morejoying.easypay;

/** Stand-in for the EasyPay billing SDK's pay result callback. */
public interface EasyPayCallBack {
	void onPayCallBack(boolean success, EasyPayInfo info);
}
