/*
 * Sends serialized request parameters as network tasks and keeps each started task so refresh can
 * cancel them all. It parses response bytes with the same JSON processor. Callers build a listener
 * with createHandler, which wraps a RequestCallback, and can have that callback feed an Rx
 * Subscriber through createCallback or wrapSubscriber. sendRequest then runs the task through the
 * shared TaskManager as never cached and cancelable.
 */
package com.lantalio.presentation.mvp;

import android.content.Context;

import com.lantalio.data.bean.base.BaseParam;
import com.lantalio.data.bean.base.BaseResult;
import com.lantalio.data.net.JsonProcessor;
import com.lantalio.data.net.NetworkErrorTask;
import com.lantalio.data.net.ServiceConfig;
import com.lantalio.libtask.TaskListener;
import com.lantalio.libtask.TaskManager;
import com.lantalio.libtask.TaskRequest;
import com.lantalio.libtask.Ticket;
import com.lantalio.tools.log.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscriber;

public class RequestManager
{

    private JsonProcessor netClient;
    private Context context;
    
    /**
     * Copy-on-write, so sendRequest can add while refresh copies; tasks are not removed when they
     * finish, only when refresh clears the list.
     */
    private List<TaskRequest> requests;
    
    public RequestManager(Context context, JsonProcessor netClient)
    {
        this.context = context;
        this.netClient = netClient;
        this.requests = new CopyOnWriteArrayList<>();
    }
    
    public final TaskRequest sendRequest(BaseParam param, String method, TaskListener handler)
    {
        // Runs before serialize, so whatever setBaseData sets on the param is part of the sent
        // text.
        param.setBaseData();
        final TaskRequest request = new NetworkErrorTask(handler);
        final String url = ServiceConfig.getServiceUrl();
        String text = new String(netClient.serialize(param));
        Logger.d(text);
        request.start(url, method, text);
        requests.add(request);
        // The task is added to the list before execution starts, so a refresh from then on will
        // cancel it.
        TaskManager.getInstance().execute(context, request, Ticket.RequestFeature.CACHE_NEVER, Ticket.RequestFeature.CANCELABLE);
        return request;
    }
    
    public final <T> T parseResponse(Class<T> clazz, byte[] data) {
        T response = null;
        try {
            // Any parse exception is logged and null is returned, so handlers must accept a null
            // result.
            response = (T) netClient.parse(data, clazz);
        }
        catch (final Exception e) {
            Logger.error(e);
        }
        return response;
    }

    public final void refresh()
    {
        // Cancels a snapshot of the tracked tasks with false, then empties the list so later
        // refreshes do not cancel them again.
        final List<TaskRequest> copiedRequest = new ArrayList<>();
        copiedRequest.addAll(this.requests);
        for (final TaskRequest request : copiedRequest)
        {
            request.cancel(false);
        }
        this.requests.clear();
    }

    public final <R extends BaseResult> ResponseHandler createHandler(RequestCallback callback, Class<R> responseClass, int action)
    {
        return new CallbackResponseHandler(this, responseClass, action, callback);
    }

    public final <R extends BaseResult> ResponseHandler createCallback(RequestCallback callback, Class<R> responseClass, int action)
    {
        return createHandler(callback, responseClass, action);
    }

    public final RequestCallback createCallback(final Subscriber subscriber)
    {
        return new SubscriberRequestCallback(this, subscriber);
    }

    public final RequestCallback wrapSubscriber(final Subscriber subscriber)
    {
        return createCallback(subscriber);
    }
}
