/*
 * Lazily created singleton that owns a Handler on the main looper, plus a lock object. The handler
 * claims only messages whose what is 0, reading a PendingRequest from obj while holding the lock.
 * It returns false for other messages so that default handling runs.
 */
package app.messaging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Objects;

public final class MainThreadDispatcher {
    public static MainThreadDispatcher instance;

    public final Object lock = new Object();
    public final Handler handler;
    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static MainThreadDispatcher getInstance(){
        if(instance == null){
            instance = new MainThreadDispatcher();
        }
        return instance;
    }


    public MainThreadDispatcher() {
        this.handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(msg.what != 0){
                    return false;
                }
                final PendingRequest request = (PendingRequest) msg.obj;
                synchronized (lock){
                    // A message with a null obj throws while the lock is held; a non-null request
                    // is claimed by returning true.
                    if(request == null){
                        Objects.requireNonNull(request);
                        throw null;
                    }
                }
                return true;
            }
        });
    }
    public static final class PendingRequest{

    }
}
