/*
 * One WebSocket is kept and opened again when it is missing or closed. The set of booking rooms
 * outlives reconnects, since each connect event sends a join for every room held. Incoming text
 * passes through wrap, which keeps only messages whose event name matches a SocketEvent. What wrap
 * keeps goes into one PublishSubject, and every booking subscription filters that by event type
 * and booking id. unSubscription ends the subscriptions added by onSubscribeBooking and forgets
 * all rooms, but it does not close the socket.
 */
package com.project.WhiteCoat.module;

import android.util.Log;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketState;
import com.project.WhiteCoat.constant.APIConstants;
import com.project.WhiteCoat.constant.SocketEvent;
import com.project.WhiteCoat.model.SocketModelWrapper;
import com.project.WhiteCoat.remote.BookingInfo;
import com.project.WhiteCoat.remote.response.booking.SocketData;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * The booking socket (APIConstants.SOCKET_URL). Each message is parsed by SocketData and handed
 * on as a SocketModelWrapper; a subscriber to a booking joins that booking's room and hears its
 * updateBooking or requestUploadFile events on the main thread. A closed socket is opened again
 * on the next subscribe.
 */
public class SocketManager {
    private static final String TAG = "SocketManager";

    public WebSocket ws;
    /**
     * A PublishSubject gives each subscriber only the messages that arrive after it subscribes;
     * nothing is replayed.
     */
    private final PublishSubject<SocketModelWrapper> events = PublishSubject.create();
    /**
     * A concurrent set, because the socket's own thread iterates it in onConnected while callers
     * add to it or clear it. A booking id that is added twice is held once.
     */
    private final Set<String> rooms = ConcurrentHashMap.newKeySet();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public SocketManager() {
        connect();
    }

    /**
     * Synchronized so that two callers cannot open two sockets at once. A socket that is
     * connecting or open is kept, and only a missing or CLOSED one is replaced. Failures are only
     * logged.
     */
    private synchronized void connect() {
        if (ws != null && ws.getState() != WebSocketState.CLOSED) return;
        try {
            ws = new WebSocketFactory().createSocket(APIConstants.SOCKET_URL);
            ws.addListener(new WebSocketAdapter() {
                @Override
                public void onConnected(WebSocket websocket, Map<String, List<String>> headers) {
                    for (String room : rooms) join(websocket, room);
                }

                @Override
                public void onTextMessage(WebSocket websocket, String text) {
                    SocketModelWrapper wrapper = wrap(new SocketData(text));
                    if (wrapper != null) events.onNext(wrapper);
                }
            });
            ws.connectAsynchronously();
        } catch (Exception e) {
            Log.e(TAG, "socket not opened", e);
        }
    }

    /**
     * Example: a message named updateBooking that carries booking info becomes a wrapper with that
     * info. Without booking info, the viewer is wrapped instead. An unknown event name gives null,
     * and the message is dropped.
     */
    private static SocketModelWrapper wrap(SocketData data) {
        for (SocketEvent event : SocketEvent.values()) {
            if (!event.name().equals(data.getEventName())) continue;
            return data.getBookingInfo() != null ? new SocketModelWrapper(data.getBookingInfo(), event)
                    : new SocketModelWrapper(event, data.getViewer());
        }
        return null;
    }

    private static void join(WebSocket websocket, String room) {
        try {
            websocket.sendText(new JSONObject().put("event_action", "join").put("room_id", room).toString());
        } catch (Exception e) {
            Log.e(TAG, "join failed", e);
        }
    }

    /**
     * Hands each update of the booking to the listener until unSubscription.
     */
    public void onSubscribeBooking(String bookingId, Action1<BookingInfo> listener) {
        subscriptions.add(onBookingEvent(bookingId, SocketEvent.updateBooking, listener));
    }

    /**
     * Hands each request of the booking's doctor for files to the listener until the returned
     * subscription ends (unSubscription leaves it).
     */
    public Subscription onRequestUploadFile(String bookingId, Action1<BookingInfo> listener) {
        return onBookingEvent(bookingId, SocketEvent.requestUploadFile, listener);
    }

    private Subscription onBookingEvent(String bookingId, SocketEvent event, Action1<BookingInfo> listener) {
        rooms.add(bookingId);
        connect();
        // The room is joined at once only if the socket is already open; otherwise onConnected
        // joins it from the rooms set when the connection comes up.
        if (ws != null && ws.isOpen()) join(ws, bookingId);
        return events
                .filter(wrapper -> wrapper.getSocketEvent() == event && wrapper.getBookingInfo() != null
                        && bookingId.equals(wrapper.getBookingInfo().getBookingId()))
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wrapper -> listener.call(wrapper.getBookingInfo()), e -> Log.e(TAG, "socket event failed", e));
    }

    public void unSubscription() {
        subscriptions.clear();
        rooms.clear();
    }
}
