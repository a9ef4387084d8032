package com.amazon.knight.ecs;

import android.os.IInterface;
import android.os.RemoteException;

import com.amazon.knight.ecs.cv.ICVMode;

import unnamed.TimeoutConfig;

/**
 * Binder interface used to configure the endpoint controller service and tie in with its life
 * cycle.
 */
public interface IECService extends IInterface {
	public static final String DESCRIPTOR = "com.amazon.knight.ecs.IECService";

	void register(IECClient client) throws RemoteException;
	void unregister(IECClient client) throws RemoteException;
	void setTimeout(TimeoutConfig timeoutConfig) throws RemoteException;
	void timeout() throws RemoteException;
	void clearTimeout() throws RemoteException;
	/**
	 * Mode is passed as a binder object, matching IECClient.onCVModeChange.
	 */
	void setCVMode(ICVMode mode) throws RemoteException;
}
