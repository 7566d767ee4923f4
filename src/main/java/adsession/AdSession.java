/*
 * Runs one ad measurement session. The constructor picks an agent by creative type, initializes it
 * and registers the session with the shared SessionManager. start() passes the current volume and
 * environment data to the agent; finish() detaches the view, tells the agent and the manager, and
 * drops the agent and listener. In between, one-shot impression and loaded events, errors and
 * ad-view changes go to the agent, and obstruction events go to an EventRecorder. The started and
 * finished flags only go from false to true. Several methods return early once finished, while
 * error() throws.
 */
package adsession;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import agents.Agent;
import agents.HtmlAgent;
import agents.JavascriptAgent;
import internal.Environment;
import internal.EventRecorder;
import internal.RecordedEvent;
import internal.SessionManager;
import internal.Settings;
import util.Checker;
import views.ViewReference;

/**
 * Ad session implementation
 */
public class AdSession extends AdSessionBase {
    public final String sessionId;
    public final AdSessionContext context;
    public final AdSessionConfig config;
    public boolean started = false;
    public boolean finished = false;
    public final EventRecorder eventRecorder = new EventRecorder();
    public Agent agent;
    public ObstructionListener obstructionListener;
    /**
     * Set to a non-null wrapper in the constructor, so getAdView() can call get() before any view
     * is registered.
     */
    public ViewReference adViewRef;
    /**
     * Stays false if the agent call throws, so a failed send can be retried.
     */
    public boolean impressionSent;
    public boolean loadedSent;

    public AdSession(AdSessionContext context, AdSessionConfig config) {
        this(context, config, UUID.randomUUID().toString());
    }

    public AdSession(AdSessionContext context, AdSessionConfig config, String sessionId) {
        this.context = context;
        this.config = config;
        this.sessionId = sessionId;

        setAdView(null);

        // HTML and JAVASCRIPT creatives get a JavascriptAgent; any other type, here NATIVE, gets
        // an HtmlAgent built from the owner and custom reference data.
        if ((config.getCreativeType() == CreativeType.HTML)
                || (config.getCreativeType() == CreativeType.JAVASCRIPT)) {
            agent = new JavascriptAgent(sessionId, config.getJavaScriptResource());
        }
        else {
            agent = new HtmlAgent(sessionId, config.getOwner(), config.getCustomReferenceData());
        }

        // The agent is initialized before the session is registered and before it receives the
        // context.
        agent.init();

        SessionManager.getInstance().registerSession(this);
        agent.setContext(context);
    }

    public final void checkImpressionNotSent() {
        if (impressionSent) {
            throw new IllegalStateException("Impression event can only be sent once");
        }
    }

    public final void checkLoadedNotSent() {
        if (loadedSent) {
            throw new IllegalStateException("Loaded event can only be sent once");
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void setObstructionListener(ObstructionListener obstructionListener) {
        this.obstructionListener = obstructionListener;
    }

    public View getAdView() {
        return adViewRef.get();
    }

    public List<RecordedEvent> getRecordedEvents() {
        return eventRecorder.getRecordedEvents();
    }

    @Override
    public void start() {
        // A repeat call returns here, and so does a call after finish(), because finish() sets
        // agent to null.
        if (started || agent == null) {
            return;
        }

        started = true;

        SessionManager.getInstance().startSession(this);

        float volume = Settings.getInstance().getVolume();
        agent.setVolume(volume);
        agent.setEnvironment(Environment.getInstance().getData());

        agent.registerSession(this, config);
    }

    @Override
    public void finish() {
        if (finished) {
            return;
        }

        // Both clearing steps run before finished is set, since clearFriendlyObstructions()
        // returns early once finished is true.
        adViewRef.clear();
        clearFriendlyObstructions();

        finished = true;

        getAgent().onFinish();

        SessionManager.getInstance().endSession(this);

        getAgent().release();
        // Dropping the agent and listener lets them be freed; later calls that use getAgent() will
        // receive null.
        agent = null;
        obstructionListener = null;
    }

    public void sendImpression() {
        checkImpressionNotSent();
        getAgent().onImpression();
        impressionSent = true;
    }

    @Override
    public void recordEvent(View view, EventType eventType, @Nullable String msg) {
        if (finished) {
            return;
        }

        eventRecorder.recordEvent(view, eventType, msg);
    }

    public boolean isFinished() {
        return finished;
    }

    @Override
    public void removeFriendlyObstruction(View view) {
        if (finished) {
            return;
        }

        eventRecorder.removeFriendlyObstruction(view);
    }

    @Override
    public void clearFriendlyObstructions() {
        if (finished) {
            return;
        }

        eventRecorder.clearFriendlyObstructions();
    }

    public boolean isContextValid() {
        return context.isValid();
    }

    @Override
    public void error(ErrorType errorType, String message) {
        // Unlike the other guarded methods, this one throws instead of ignoring the call after
        // finish.
        if (finished) {
            throw new IllegalStateException("AdSession is finished");
        }

        Checker.requireNonNull(errorType, "Error type is null");
        Checker.requireNonNullString(message, "Message is null");

        getAgent().onError(errorType, message);
    }

    public Agent getAgent() {
        return agent;
    }

    public final void setAdView(@Nullable View adView) {
        adViewRef = new ViewReference(adView);
    }

    public final void clearViewFromOtherSessions(@Nullable View adView) {
        Collection<AdSession> sessions = SessionManager.getInstance().getSessions();
        if (sessions != null && !sessions.isEmpty()) {
            for (AdSession session : sessions) {
                // Views are compared by identity. Any other registered session holding the same
                // view object has its reference cleared.
                if (session != this && session.getAdView() == adView) {
                    session.adViewRef.clear();
                }
            }
        }
    }

    @Override
    public void registerAdView(@Nullable View adView) {
        if (finished) {
            return;
        }

        // Registering the view that is already held changes nothing, so the agent is not notified.
        if (getAdView() == adView) {
            return;
        }

        setAdView(adView);

        // The agent is notified only after the new reference is stored, and other sessions let go
        // of the view afterwards.
        getAgent().onAdViewChanged();

        clearViewFromOtherSessions(adView);
    }

    public boolean isActive() {
        // True only between start() and finish().
        return started && !finished;
    }

    public boolean hasObstructionListener() {
        return obstructionListener != null;
    }

    public boolean isStarted() {
        return started;
    }

    public void notifyObstructions(List<ViewReference> viewReferences) {
        if (hasObstructionListener()) {
            List<View> obstructions = new ArrayList<View>();

            for (ViewReference viewReference : viewReferences) {
                // References whose view is gone return null and are left out, so the listener gets
                // only live views.
                View view = viewReference.get();

                if (view != null) {
                    obstructions.add(view);
                }
            }

            obstructionListener.onPossibleObstructionsDetected(sessionId, obstructions);
        }
    }

    public boolean isMeasurementEnabled() {
        return context.isMeasurementEnabled();
    }

    public void sendLoaded() {
        checkLoadedNotSent();
        getAgent().onLoaded();
        loadedSent = true;
    }

    public void sendLoadedWithData(@NonNull JSONObject data) {
        checkLoadedNotSent();
        getAgent().onLoadedWithData(data);
        loadedSent = true;
    }
}
