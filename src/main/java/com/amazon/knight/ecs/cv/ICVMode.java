package com.amazon.knight.ecs.cv;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICVMode extends IInterface {
	public static final String DESCRIPTOR = "com.amazon.knight.ecs.cv.ICVMode";

	/**
	 * Both getters are remote calls returning strings and may throw RemoteException.
	 */
	String getCVMode() throws RemoteException;
	String getTrackingUUID() throws RemoteException;
}
