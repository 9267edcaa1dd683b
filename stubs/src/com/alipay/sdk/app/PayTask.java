package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay payment SDK, which can't be had here. It takes no payment: every call
 * answers "unpaid" (resultStatus 6001, cancelled) in the SDK's own answer format. Only a test's
 * own call to {@link #answerPaid(boolean)} makes it answer "paid" (9000).
 */
public class PayTask {

	private static volatile boolean paid;

	public PayTask(Activity activity) {
	}

	/** For tests only: whether the following payments answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public String pay(String orderInfo) {
		if (paid) {
			return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
		}
		return "resultStatus={6001};memo={用户中途取消};result={}";
	}
}
