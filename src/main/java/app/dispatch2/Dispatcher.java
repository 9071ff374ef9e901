/*
 * Routes callbacks from many interfaces through one object that holds a target and an integer type
 * fixed at construction. Each interface method casts the target to the class it needs. call,
 * onRefresh and apply pick a branch by type, and the other methods ignore it. The type must
 * therefore agree with the target's class, or a ClassCastException surfaces only when the callback
 * fires. Type 0 of apply sends one encoded log event as a gzip JSON POST. It turns the outcome
 * into a response holding a status code, an optional redirect URL and a wait time.
 */
package app.dispatch2;

import android.util.Log;

import app.chat.action.FloatingTipHandler;
import app.base.BasePresenter;
import app.base.BaseView;
import app.databinding.ActivityFlopListBinding;
import app.dispatch3.Worker;
import app.event.FeedBelongEvent;
import app.event.FeedThumbEvent;
import app.feed.comment.CommentPresenter;
import app.feed.comment.CommentView;
import app.feed.publish.FeedPublishView;
import app.feed.publish.FeedPublishViewModel;
import app.gift.GiftListFragment;
import app.lawn.forum.LawnTopicFragment;
import app.model.CreditInfo;
import app.prefs.UserCache;
import app.status.StatusUpdater;
import app.remind.ThumbFragment;
import app.remind.ThumbPresenter;

import calling.Caller;

import cct.LogEvent;
import cct.ResponseParser;

import com.google.firebase.messaging.j0;
import com.lanvetra.xin.view.home.index.flop.FlopListActivity;
import com.lanvetra.xin.view.home.mine.myLook.MyZenvaNoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tuikit.tuichat.util.DataStoreUtil;

import conversation.Conversation;

import emitter.Emitter;

import encoder.Encoder;
import encoder.EncoderConfig;
import encoder.JsonStreamWriter;

import encoding.EncodeException;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import loader.Loader;

import loadmore.LoadMoreUtils;

import app.logging.Logging;

import mapping.Mapper;

import play.PlayListFragment;

import progress.ProgressView;

import refresh.Refresher;

import session.Session;

import store.StoreLimits;

import tasks.TaskListener;
import tasks.TaskResult;

import transfer.Transfer;

import upload.Uploader;

import presenter.EditPresenter;
import presenter.EditView;

import wink.WinkListFragment;

// Shared callback object; the type selects which captured target and action are used.
public final class Dispatcher<T> implements Uploader.Listener, Loader.Callback, TaskListener, Emitter.Callback, Mapper, StoreLimits, Caller<T>, Refresher {

    /**
     * Read only by the switches in call, onRefresh and apply. Its value decides which class target
     * must have, for example 12 for the flop list activity or 0 for the transport backend.
     */
    public final int type;
    /**
     * Held as a plain Object and cast anew on every callback. Nothing checks it at construction,
     * so a wrong pairing with type is only caught when a branch runs.
     */
    public final Object target;

    /**
     * Argument order is target first, then the branch selector.
     */
    public Dispatcher(Object obj, int data) {
        type   = data;
        target = obj;
    }

    @Override
    public final void onComplete(TaskResult result) {
        // The task result is ignored and null is passed on in its place.
        j0.a_2 static_unwrap = (j0.a_2) target;
        static_unwrap.b.c(null);
    }

    @Override
    public final void incrementAndRefresh() {
        // The index is raised before loadPlays runs, so that call already sees the new page
        // number.
        PlayListFragment playListFragment = (PlayListFragment) target;
        playListFragment.pageIndex++;
        playListFragment.loadPlays();
    }

    @Override
    public final void call(Object t) {
        // Any type without a case here falls to the progress branch and then needs a
        // presenter target whose view is a ProgressView.
        switch (type) {
            // Here t is the error. It reaches the view only while the presenter still returns a
            // non-null view; otherwise it is dropped without a trace.
            case 5: {
                BasePresenter presenter = (BasePresenter) target;
                Throwable e2 = (Throwable) t;
                BaseView errorView = (BaseView) presenter.getView();
                if (errorView != null) {
                    errorView.showError(e2);
                    return;
                }
                return;
            }
            case 6: {
                // In this branch target is the event itself and t is unused. Status is refreshed
                // and the thumb tip is shown before a FeedThumbEvent with true is posted for the
                // same feed id.
                FeedBelongEvent feedBelongEvent = (FeedBelongEvent) target;
                StatusUpdater.update();
                FloatingTipHandler.INSTANCE.show(FloatingTipHandler.TipType.Thumb);
                EventBus.getDefault().post(new FeedThumbEvent(feedBelongEvent.getFeedId(), true));
                return;
            }
            case 7: {
                CommentPresenter commentPresenter = (CommentPresenter) target;
                // t must be the comment list. As in the other presenter branches, a null view
                // means the data is discarded.
                List list = (List) t;
                CommentView commentView = (CommentView) commentPresenter.getView();
                if (commentView != null) {
                    commentView.showComments(list);
                    return;
                }
                return;
            }
            case 9: {
                // t is unused; only the finished state is signalled to the view.
                FeedPublishViewModel feedPublishViewModel = (FeedPublishViewModel) target;
                FeedPublishView feedPublishView = (FeedPublishView) feedPublishViewModel.getView();
                if (feedPublishView != null) {
                    feedPublishView.onPublishFinished();
                    return;
                }
                return;
            }
            case 10: {
                LawnTopicFragment lawnTopicFragment = (LawnTopicFragment) target;
                // The throwable is handed straight to the fragment, with no view check.
                Throwable e3 = (Throwable) t;
                lawnTopicFragment.handleError(e3);
                return;
            }
            case 12: {
                // Finishes the refresh indicator first, then replaces the data on page 0 or
                // appends it on later pages. For example, page 0 with 20 items calls setList and
                // loadMoreComplete, while page 3 with no items appends nothing and calls
                // loadMoreEnd to stop further paging.
                FlopListActivity flopListActivity = (FlopListActivity) target;
                List list = (List) t;
                ((ActivityFlopListBinding) flopListActivity.requireBinding()).rlRefresh.finishRefresh();
                if (flopListActivity.page == 0) {
                    flopListActivity.adapter.setList(list);
                } else {
                    flopListActivity.adapter.addData((Collection) list);
                }
                if (!((Collection) list).isEmpty()) {
                    flopListActivity.adapter.getLoadMoreModule().loadMoreComplete();
                    return;
                } else {
                    LoadMoreUtils.loadMoreEnd(flopListActivity.adapter.getLoadMoreModule());
                    return;
                }
            }
            case 13: {
                // Same paging rules as type 12, but there is no refresh layout to finish.
                GiftListFragment giftListFragment = (GiftListFragment) target;
                List list2 = (List) t;
                if (giftListFragment.page == 0) {
                    giftListFragment.adapter.setList(list2);
                } else {
                    giftListFragment.adapter.addData((Collection) list2);
                }
                if (!((Collection) list2).isEmpty()) {
                    giftListFragment.adapter.getLoadMoreModule().loadMoreComplete();
                    return;
                } else {
                    LoadMoreUtils.loadMoreEnd(giftListFragment.adapter.getLoadMoreModule());
                    return;
                }
            }
            case 15: {
                EditPresenter userPresenter = (EditPresenter) target;
                // The cache is updated even when no view is attached to receive the notice.
                CreditInfo e4 = (CreditInfo) t;
                UserCache.INSTANCE.update(e4);
                EditView userView = (EditView) userPresenter.getView();
                if (userView != null) {
                    userView.onUserUpdated();
                    return;
                }
                return;
            }
            case 16: {
                WinkListFragment winkListFragment = (WinkListFragment) target;
                List list3 = (List) t;
                // The first page is detected by DEFAULT_PAGE here, not by 0 as in types 12 and 13.
                if (winkListFragment.page == WinkListFragment.DEFAULT_PAGE) {
                    winkListFragment.adapter.setList(list3);
                } else {
                    winkListFragment.adapter.addData((Collection) list3);
                }
                if (!((Collection) list3).isEmpty()) {
                    winkListFragment.adapter.getLoadMoreModule().loadMoreComplete();
                    return;
                } else {
                    LoadMoreUtils.loadMoreEnd(winkListFragment.adapter.getLoadMoreModule());
                    return;
                }
            }
            default: {
                // With the present cases this covers types 0 to 4, 8, 11, 14 and anything above 16
                // or negative. t is ignored and only the loading indicator is hidden.
                BasePresenter progressPresenter = (BasePresenter) target;
                ProgressView progressView = (ProgressView) progressPresenter.getView();
                if (progressView != null) {
                    progressView.hideLoading();
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onRefresh(SmartRefreshLayout smartRefreshLayout) {
        // The layout argument is not read by either branch.
        switch (type) {
            case 8: {
                // The page is reset before the presenter is looked up, so a missing presenter
                // still leaves the fragment on its first page but starts no load.
                ThumbFragment thumbFragment = (ThumbFragment) target;
                thumbFragment.page = ThumbFragment.FIRST_PAGE;
                ThumbPresenter thumbPresenter = (ThumbPresenter) thumbFragment.getPresenter();
                if (thumbPresenter != null) {
                    thumbPresenter.loadThumbs(0);
                    return;
                }
                return;
            }
            default: {
                MyZenvaNoActivity myZenvaNoActivity = (MyZenvaNoActivity) target;
                // Any type other than 8 resets userId to 0 and reloads.
                myZenvaNoActivity.userId = 0;
                myZenvaNoActivity.loadLookList();
                return;
            }
        }
    }

    @Override
    public final Object execute() {
        ((Worker) target).store.reset();
        return null;
    }

    /**
     * Here the argument is the listener and target is the session passed to it.
     */
    @Override
    public final void invoke(Object object) {
        ((Transfer.Callback) object).onSessionChanged((Session) target);
    }

    @Override
    public final Object apply(Object object) throws IOException {
        switch (type) {
            case 0: {
                // Type 0 expects a transport backend as target and a request as the argument. It
                // returns a Response in every handled path.
                TransportBackend transportBackend = (TransportBackend) target;
                TransportBackend.Request request  = (TransportBackend.Request) object;
                URL url                           = request.url;
                String TAG                        = Logging.getTag("CctTransportBackend");
                // 4 is the platform's info level, so the URL is logged only when that tag allows
                // info output.
                if (Log.isLoggable(TAG, 4)) {
                    Log.i(TAG, String.format("Making request to: %s", url));
                }
                HttpURLConnection httpURLConnection        = (HttpURLConnection) request.url.openConnection();
                // The connect timeout is fixed at 30000 ms, while the read timeout comes from the
                // backend.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(transportBackend.readTimeout);
                httpURLConnection.setDoOutput(true);
                // Redirects are not followed here. Instead, 301, 302 and 307 are reported back
                // with the Location header below.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                // These headers must match the streams below: the body is gzip-compressed JSON,
                // and a gzip reply is accepted.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                String apiKey                              = request.apiKey;
                // The key header is sent only when the request carries a key.
                if (apiKey != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                // Try-with-resources closes the gzip stream before the connection stream, which
                // writes the gzip trailer. The body is therefore complete before the response code
                // is read.
                try (OutputStream outputStream  = httpURLConnection.getOutputStream();
                     OutputStream outputStream2 = new GZIPOutputStream(outputStream)) {
                    Encoder encoder                        = transportBackend.encoder;
                    LogEvent logEvent                      = request.body;
                    BufferedWriter bufferedWriter          = new BufferedWriter(new OutputStreamWriter(outputStream2));
                    EncoderConfig config                   = encoder.config;
                    // Indentation, separators, null handling and the object prefix all come from
                    // the encoder's config.
                    JsonStreamWriter jsonStreamWriter      = new JsonStreamWriter(bufferedWriter, config.indent, config.separator, config.nullValues, config.objectPrefix);
                    jsonStreamWriter.write(logEvent);
                    jsonStreamWriter.finish();
                    // The writer wrapping the gzip stream is never closed itself. This flush is
                    // what moves its buffered text into the gzip stream before that stream closes.
                    jsonStreamWriter.out.flush();
                } catch (ConnectException | UnknownHostException exception) {
                    Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", exception);
                    return new TransportBackend.Response(500, (URL) null, 0);
                } catch (EncodeException | IOException exception2) {
                    Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", exception2);
                    return new TransportBackend.Response(400, (URL) null, 0);
                }
                // From here on nothing is caught, so an I/O failure while reading the reply
                // propagates to the caller of apply.
                int responseCode                           = httpURLConnection.getResponseCode();
                String statusTag                           = Logging.getTag("CctTransportBackend");
                if (Log.isLoggable(statusTag, 4)) {
                    Log.i(statusTag, String.format("Status Code: %d", responseCode));
                }
                Logging.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                Logging.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                // A redirect returns the Location header parsed as a URL, with a wait of 0.
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    String headerField                     = httpURLConnection.getHeaderField("Location");
                    return new TransportBackend.Response(responseCode, new URL(headerField), 0);
                }
                // Any other non-200 code, such as 404 or 503, is returned as it is, with no URL
                // and no wait.
                if (responseCode != 200) {
                    return new TransportBackend.Response(responseCode, (URL) null, 0);
                }
                // The body is unzipped only when the reply declares gzip encoding; otherwise it is
                // read raw.
                try (InputStream inputStream  = httpURLConnection.getInputStream();
                     InputStream inputStream2 = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                             ? new GZIPInputStream(inputStream)
                             : inputStream) {
                    // Only the wait time is kept from the parsed body. For example, a waitMillis
                    // of 60000 gives Response(200, null, 60000).
                    long l = ResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream2))).waitMillis;
                    return new TransportBackend.Response(responseCode, (URL) null, l);
                }
            }
            default: {
                // Every type other than 0 casts target to a conversation builder. It returns the
                // result of DataStoreUtil.a for that builder and the conversation argument.
                return DataStoreUtil.a((Conversation.Builder) target, (Conversation) object);
            }
        }
    }
}
