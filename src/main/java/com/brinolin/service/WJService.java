/*
 * Bound service whose binder hands callers the service instance itself, so clients in the same
 * process can call 执行线程 directly to run work on ThreadPool.
 */
package com.brinolin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import common.thread.ThreadPool;

public class WJService extends Service {

    public ServiceBinder bd = new ServiceBinder();


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return bd;
    }



    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * getService returns the outer instance, which only works for clients in the same process as
     * the service.
     */
    public class ServiceBinder extends Binder {

        public WJService getService(){
            return WJService.this;
        }
    }

    public void 执行线程(Runnable run){
        ThreadPool.执行线程(run);
    }
}
