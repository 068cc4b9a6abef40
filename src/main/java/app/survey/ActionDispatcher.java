/*
 * Casts the dispatched object to Action and routes it, by the ordinal of its type, to one
 * EventLogger method with the payload's message and the payload itself. A null action yields a
 * MissingInput failure. Every other action yields a success carrying Empty.INSTANCE, including an
 * ordinal with no matching case.
 */
package app.survey;

import core.Empty;
import request.Request;

/**
 * Forwards an {@link Action} to the {@link EventLogger} method that matches its type.
 */
public final class ActionDispatcher extends Request {
    public final EventLogger handler;

    public ActionDispatcher(EventLogger handler, SurveyExecutor surveyExecutor) {
        super(surveyExecutor, 2);
        this.handler = handler;
    }

    @Override
    public final Result dispatch(Object o) {
        // A non-Action argument throws ClassCastException here, before the null check is reached.
        Action action = (Action) o;
        if (action == null) {
            return Result.Failure.MissingInput.RESULT;
        } else {
            switch (action.type.ordinal()) {
                case 0:
                    this.handler.info(action.payload.getMessage(), action.payload);
                    break;
                case 1:
                    // The message is read but not passed on, so a null payload still throws
                    // NullPointerException here before clear runs.
                    action.payload.getMessage();
                    this.handler.clear();
                    break;
                case 2:
                    this.handler.debug(action.payload.getMessage(), action.payload);
                    break;
                case 3:
                    this.handler.warn(action.payload.getMessage(), action.payload);
                    break;
                case 4:
                    this.handler.error(action.payload.getMessage(), action.payload);
                    break;
                default:
            }
            return new Result.Success<>(Empty.INSTANCE);
        }
    }
}
