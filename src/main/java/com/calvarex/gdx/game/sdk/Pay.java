/*
 * Lets the game ask the platform for payment: sendPayRequest takes a PayRequest and answers
 * through the listener with a PayResponse, whose only value is succeeded.
 */
package com.calvarex.gdx.game.sdk;

public interface Pay {
	void sendPayRequest(PayRequest payRequest, PayResponseListener payResponseListener);

	String getUserId();

	String getPayType();

	int getPayLevel();

	/** A pay point: its index and its price in yuan. */
	class PayRequest {
		public final int index;
		public final double rmb;

		public PayRequest(int index, double rmb) {
			this.index = index;
			this.rmb = rmb;
		}
	}

	interface PayResponseListener {
		void handlePayResponse(PayResponse payRspCode);
	}

	enum PayResponse {
		succeeded
	}
}
