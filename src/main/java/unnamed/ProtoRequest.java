package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.polestar.core.base.net.NetRequest;
import com.polestar.core.base.net.RequestQueueProvider;
import com.polestar.core.base.net.StarbabaServerError;
import com.polestar.core.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ProtoRequest<T extends Message> extends NetRequest<ProtoRequest<T>,T> {

    public static class ProtoRequestImpl<T extends Message> extends Request<byte[]> {
        private final MessageLite body;
        private final T prototype;

        public final static int STATUS_OK = 0;

        private final com.android.volley.Response.Listener<T> listener;
        private final Object lock = new Object();
        private final String token;
        public ProtoRequestImpl(int method, String url, String token, MessageLite body, T prototype,
                                com.android.volley.Response.Listener<T> listener, @Nullable com.android.volley.Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.token = token;
            this.body = body;
            this.listener = listener;
            this.prototype = prototype;
        }

        @Override
        public byte[] getBody()  {
            long m = System.currentTimeMillis();
            if (body != null) {
                byte[] bytes = body.toByteArray();
                if (System.currentTimeMillis() - m > 1685447172026L) {
                    System.out.println(System.currentTimeMillis() - m + "ms)");
                }
                return bytes;
            }
            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            long m = System.currentTimeMillis();
            String contentType = com.obraren.game.commongamenew.StringDecoder.decode("");

            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return contentType;
        }

        @Override
        protected com.android.volley.Response<byte[]> parseNetworkResponse(com.android.volley.NetworkResponse response) {
            long m = System.currentTimeMillis();
            com.android.volley.Response<byte[]> parsed;
            try {
                parsed = com.android.volley.Response.success(response.data, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                ParseError error = new ParseError(e);
                parsed = com.android.volley.Response.error(error);
            }

            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return parsed;
        }
        protected void parseResponse(byte[] inflated)   {
            try {
                long m = System.currentTimeMillis();

                try {
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(inflated);
                    AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + JsonFormat.printToString(response));
                    if (response.getCode() == STATUS_OK) {
                        if (this.listener != null) {
                            // only reading the listener is guarded; the callback runs outside the lock
                            com.android.volley.Response.Listener listener;
                            synchronized (lock) {
                                listener = this.listener;
                            }
                            listener.onResponse(this.prototype.newBuilderForType().mergeFrom(response.getData()).build());
                        }
                    } else {
                        StarbabaServerError error = new StarbabaServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                } catch (InvalidProtocolBufferException e) {
                    if (AdLogger2.isDebugMode()) {
                        e.printStackTrace();
                    }
                    ParseError error = new ParseError(e);
                    error.setStackTrace(e.getStackTrace());
                    deliverError(error);
                }

                if (System.currentTimeMillis() - m > 1685447172026L) {
                    System.out.println(System.currentTimeMillis() - m + "ms)");
                }
            } catch (Throwable throwable) {
                throw throwable;
            }
        }

        @Override
        protected void deliverResponse(byte[] response)  {
            long m = System.currentTimeMillis();
            parseResponse(response);

            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
        }
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long m = System.currentTimeMillis();

            if (!TextUtils.isEmpty(token)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(com.obraren.game.commongamenew.StringDecoder.decode(""), token);
                if (System.currentTimeMillis() - m > 1685447172026L) {
                    System.out.println(System.currentTimeMillis() - m + "ms)");
                }
                return headers;
            } else {
                Map<String, String> headers = super.getHeaders();

                if (System.currentTimeMillis() - m > 1685447172026L) {
                    System.out.println(System.currentTimeMillis() - m + "ms)");
                }
                return headers;

            }
        }
    }

    private final Message requestMessage;
    private final T responsePrototype;

    protected ProtoRequest(ProtoRequest.Builder<T> builder) {
        super(builder);
        this.requestMessage = builder.requestMessage;
        this.responsePrototype = builder.responsePrototype;
        this.requestCode = 0;
    }

    @Override
    protected Request<?> createRequest(String url, JSONObject body) {
        long m = System.currentTimeMillis();
        com.android.volley.Response.Listener<T> listener = result -> handleResponse(url, result);
        com.android.volley.Response.ErrorListener errorListener = error -> handleError(url, error);
        Request<?> request = new ProtoRequestImpl(this.method, this.requestUrl, url, requestMessage, responsePrototype, listener, errorListener);
        /**
         * 设置超时时间
         */
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            //默认超时时间 30 秒
            request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1.0F));
        }
        if (AdLogger2.isDebugMode()) {
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.method);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.requestUrl);
            if (this.requestData != null) {
                AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.requestData.toString());
            } else {
                AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + url);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
        }
        if (System.currentTimeMillis() - m > 1685447172027L) {
            System.out.println(System.currentTimeMillis() - m + "ms)");
        }
        return request;
    }


    private void handleResponse(String url, T response)  {
        long m = System.currentTimeMillis();

        if (AdLogger2.isDebugMode()) {
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.method);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.requestUrl);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + url);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + (response != null ? JsonFormat.printToString(response) : ""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
        }
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        if (System.currentTimeMillis() - m > 1685447172027L) {
            System.out.println(System.currentTimeMillis() - m + "ms)");
        }
    }

    private void handleError(String url, VolleyError error)  {
        long m = System.currentTimeMillis();
        if (AdLogger2.isDebugMode()) {
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.method);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + this.requestUrl);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + url);
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger2.debug(com.obraren.game.commongamenew.StringDecoder.decode(""), com.obraren.game.commongamenew.StringDecoder.decode(""));
        }
        if (responseErrorListener != null) {
            responseErrorListener.onErrorResponse(error);
        }
        if (System.currentTimeMillis() - m > 1685447172027L) {
            System.out.println(System.currentTimeMillis() - m + "ms)");
        }
    }


    public static <E extends Message> Builder<E> builder(Context context, E responsePrototype) {
        long m = System.currentTimeMillis();

        Builder<E> builder = new Builder<E>(context, RequestQueueProvider.getRequestQueue(context))
                .setResponsePrototype(responsePrototype);

        if (System.currentTimeMillis() - m > 1685447172027L) {
            System.out.println(System.currentTimeMillis() - m + "ms)");
        }


        return builder;
    }

    public static class Builder<T extends Message> extends NetRequest.Builder {
        private Message requestMessage;
        
        private T responsePrototype;

        private Builder<T> setResponsePrototype(T responsePrototype)  {
            long m = System.currentTimeMillis();
            this.responsePrototype = responsePrototype;

            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return this;
        }

        public <M extends Message> Builder<T> setRequest(M requestMessage)  {
            long m = System.currentTimeMillis();

            this.requestMessage = requestMessage;

            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return this;
        }

        @Override
        public NetRequest buildRequest() {
            long m = System.currentTimeMillis();
            NetRequest request = this.build();
            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return request;
        }

        public ProtoRequest<T> build()  {
            long m = System.currentTimeMillis();

            if (this.jsonBody == null) {
                this.jsonBody = new JSONObject();
            }
            if (this.url == null) {
                IllegalArgumentException error = new IllegalArgumentException(com.obraren.game.commongamenew.StringDecoder.decode(""));
                if (System.currentTimeMillis() - m > 1685447172026L) {
                    System.out.println(System.currentTimeMillis() - m + "ms)");
                }
                throw error;
            }

            ProtoRequest<T> request = new ProtoRequest<>(this);
            if (System.currentTimeMillis() - m > 1685447172026L) {
                System.out.println(System.currentTimeMillis() - m + "ms)");
            }
            return request;
        }

        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }
    }
}
