package com.morejoying.easypay;

/** Stand-in for the EasyPay billing SDK's exit callback. */
public interface EasyPayExitCallBack {
	void onConfirmExit();

	void onCancelExit();
}
