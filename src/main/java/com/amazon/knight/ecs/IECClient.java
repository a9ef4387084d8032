package com.amazon.knight.ecs;

import android.os.IInterface;
import android.os.RemoteException;

import com.amazon.knight.ecs.cv.ICVMode;

import unnamed.CVEvent;

public interface IECClient extends IInterface {
	public static final String DESCRIPTOR = "com.amazon.knight.ecs.IECClient";

	void onJSONPayload(String payload) throws RemoteException;
	/**
	 * The mode is a binder object, so each getter on it is another remote call.
	 */
	void onCVModeChange(ICVMode mode) throws RemoteException;
	void onCVEvent(CVEvent event) throws RemoteException;
}
