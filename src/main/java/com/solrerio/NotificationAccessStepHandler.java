/*
 * Bridges a NotificationAccessStep to a proto-based message channel. When results are listened
 * for, onResultsListen subscribes to the step's status stream, converts each Status into a Result
 * proto and sends it through sendResult; onResultsCancel disposes that subscription. parseAction
 * parses incoming action bytes, and handleAction dispatches each action to the matching step
 * operation and answers the channel result. buildSubscribeObject describes the channel names, step
 * id and transition hint for the receiving side.
 */
package com.solrerio;

import com.solrerio.proto.wear3_flutter_plugin.NotificationAccessStep$NotificationAccessProto;
import com.solrerio.proto.wear3_flutter_plugin.SubscribeStepOuterClass$SubscribeObject;
import com.google.protobuf.GeneratedMessageLite;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationAccessStepHandler extends ProtoChannelStepHandler<NotificationAccessStep$NotificationAccessProto.Result, NotificationAccessStep$NotificationAccessProto.Action> {
    public Disposable statusSubscription;
    public final NotificationAccessStep step;

    public NotificationAccessStepHandler(BinaryMessenger binaryMessenger, NotificationAccessStep step) {
        super(binaryMessenger, null, null, 6, null);
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Intrinsics.checkNotNullParameter(step, "step");
        this.step = step;
    }

    @Override
    public void onResultsListen() {
        // Forwards every status change of the step as a result message.
        final class StatusListener extends Lambda<Object> implements Function1<Object, Object> {
            public StatusListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((NotificationAccessStep.Status) o);
                return Unit.INSTANCE;
            }

            /**
             * Granted, NotRequested and Requesting each set their own field of the Status proto,
             * with NotRequested mapped to the idle field. Denied sets the denied field with a
             * translated reason.
             */
            public final void invoke(NotificationAccessStep.Status status) {
                Intrinsics.checkNotNullParameter(status, "status");
                NotificationAccessStep$NotificationAccessProto.Result.Builder builder = NotificationAccessStep$NotificationAccessProto.Result.newBuilder();
                NotificationAccessStep$NotificationAccessProto.Status protoStatus;
                if (Intrinsics.areEqual(status, NotificationAccessStep.Status.Granted.INSTANCE)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().setGranted("").build();
                } else if (Intrinsics.areEqual(status, NotificationAccessStep.Status.NotRequested.INSTANCE)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().setIdle("").build();
                } else if (Intrinsics.areEqual(status, NotificationAccessStep.Status.Requesting.INSTANCE)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().setRequesting("").build();
                } else {
                    // Any Status subtype not matched above raises NoWhenBranchMatchedException, so
                    // each new status kind needs its own branch here.
                    if (!(status instanceof NotificationAccessStep.Status.Denied)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    NotificationAccessStep.DenialReason reason = ((NotificationAccessStep.Status.Denied) status).getReason();
                    NotificationAccessStep$NotificationAccessProto.Status.Reason protoReason;
                    // Only UNKNOWN and DENIED have proto counterparts; any other reason throws
                    // instead of sending a result.
                    switch (reason) {
                        case UNKNOWN:
                            protoReason = NotificationAccessStep$NotificationAccessProto.Status.Reason.UNKNOWN;
                            break;
                        case DENIED:
                            protoReason = NotificationAccessStep$NotificationAccessProto.Status.Reason.DENIED;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().setDenied(protoReason).build();
                }
                builder.setStatus(protoStatus);
                ProtoChannelStepHandler handler = NotificationAccessStepHandler.this;
                GeneratedMessageLite message = builder.build();
                Intrinsics.checkNotNullExpressionValue(message, "build(...)");
                // Each converted status is sent at once as its own result message; no batching or
                // deduplication happens here.
                handler.sendResult(message);
            }
        }
        // The subscription is kept in a field so that onResultsCancel can dispose it later.
        this.statusSubscription = this.step.statusStream().subscribe(new StatusListener());
    }

    @Override
    public void onResultsCancel() {
        // Dispose is skipped when nothing is subscribed, and the field is then cleared so a
        // repeated cancel does nothing.
        Disposable subscription = this.statusSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.statusSubscription = null;
    }

    @Override
    public NotificationAccessStep$NotificationAccessProto.Action parseAction(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(data, "data");
        // parseFrom throws InvalidProtocolBufferException on malformed bytes, and that exception
        // propagates to the caller.
        NotificationAccessStep$NotificationAccessProto.Action parseFrom = NotificationAccessStep$NotificationAccessProto.Action.parseFrom(data);
        Intrinsics.checkNotNullExpressionValue(parseFrom, "parseFrom(...)");
        return parseFrom;
    }

    @Override
    public void handleAction(NotificationAccessStep$NotificationAccessProto.Action action, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(result, "result");
        // NAVIGATEBACK replies with navigateBack's value and returns early. The other three cases
        // call their step operation and fall through to reply with null. A null case, or any case
        // not listed, also replies null without touching the step.
        NotificationAccessStep$NotificationAccessProto.Action.ActionCase actionCase = action.getActionCase();
        if (actionCase != null) {
            switch (actionCase) {
                case NAVIGATEBACK:
                    result.success(this.step.navigateBack());
                    return;
                case REQUESTNOTIFICATIONACCESS:
                    this.step.requestNotificationAccess();
                    break;
                case FINISH:
                    this.step.finish();
                    break;
                case SKIP:
                    this.step.skip();
                    break;
            }
        }
        // Every path except navigate-back reaches this single reply, so each action that completes
        // without throwing is answered exactly once.
        result.success(null);
    }

    public final SubscribeStepOuterClass$SubscribeObject buildSubscribeObject(SubscribeStepOuterClass$SubscribeObject.TransitionHint transitionHint) {
        Intrinsics.checkNotNullParameter(transitionHint, "transitionHint");
        // The step id is fixed to NotificationAccessSetupStep, while both channel names come from
        // the base handler.
        SubscribeStepOuterClass$SubscribeObject build = SubscribeStepOuterClass$SubscribeObject.newBuilder().setActionChannel(getActionChannelName()).setResultChannel(getResultChannelName()).setStepId(SetupStepId.NotificationAccessSetupStep).setTransitionHint(transitionHint).build();
        Intrinsics.checkNotNull(build);
        return build;
    }
}
