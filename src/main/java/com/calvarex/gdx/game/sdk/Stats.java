/*
 * Reports play to a statistics service: items used and bought, tasks started, finished or failed,
 * shown, success and pay events.
 */
package com.calvarex.gdx.game.sdk;

public interface Stats {
	void use(String thingId, int number);

	void taskStart(String taskId);

	void taskFinished(String taskId);

	void taskFailed(String taskId, String reason);

	void showEvent();

	void successEvent();

	void payEvent();

	void pay(double rmb, String name);

	void buy(String thingId, int number, int unitPrice);
}
