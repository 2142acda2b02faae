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

public final class NotificationAccessStepHandler extends n2<NotificationAccessStep$NotificationAccessProto.Result, NotificationAccessStep$NotificationAccessProto.Action> {
    public tr6 statusSubscription;
    public final vr4 step;

    public NotificationAccessStepHandler(BinaryMessenger binaryMessenger, vr4 step) {
        super(binaryMessenger, null, null, 6, null);
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        Intrinsics.checkNotNullParameter(step, "step");
        this.step = step;
    }

    @Override
    public void i() {
        // Forwards every status change of the step as a result message.
        final class StatusListener extends Lambda<Object> implements Function1<Object, Object> {
            public StatusListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((vr4.b) o);
                return Unit.INSTANCE;
            }

            public final void invoke(vr4.b status) {
                Intrinsics.checkNotNullParameter(status, "status");
                NotificationAccessStep$NotificationAccessProto.Result.a_2 builder = NotificationAccessStep$NotificationAccessProto.Result.newBuilder();
                NotificationAccessStep$NotificationAccessProto.Status protoStatus;
                if (Intrinsics.areEqual(status, vr4.b.c.a)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().A("").build();
                } else if (Intrinsics.areEqual(status, vr4.b.b_2.a)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().x("").build();
                } else if (Intrinsics.areEqual(status, vr4.b.d.a)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().B("").build();
                } else {
                    if (!(status instanceof vr4.b.a_2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    vr4.a_2 reason = ((vr4.b.a_2) status).a();
                    NotificationAccessStep$NotificationAccessProto.Status.b protoReason;
                    switch (reason) {
                        case UNKNOWN:
                            protoReason = NotificationAccessStep$NotificationAccessProto.Status.b.UNKNOWN;
                            break;
                        case DENIED:
                            protoReason = NotificationAccessStep$NotificationAccessProto.Status.b.DENIED;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().w(protoReason).build();
                }
                builder.w(protoStatus);
                n2 handler = NotificationAccessStepHandler.this;
                GeneratedMessageLite message = builder.build();
                Intrinsics.checkNotNullExpressionValue(message, "build(...)");
                handler.m(message);
            }
        }
        this.statusSubscription = this.step.e().a(new StatusListener());
    }

    @Override
    public void j() {
        tr6 subscription = this.statusSubscription;
        if (subscription != null) {
            subscription.dispose();
        }
        this.statusSubscription = null;
    }

    @Override
    public NotificationAccessStep$NotificationAccessProto.Action b(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        Intrinsics.checkNotNullParameter(data, "data");
        NotificationAccessStep$NotificationAccessProto.Action parseFrom = NotificationAccessStep$NotificationAccessProto.Action.parseFrom(data);
        Intrinsics.checkNotNullExpressionValue(parseFrom, "parseFrom(...)");
        return parseFrom;
    }

    @Override
    public void h(NotificationAccessStep$NotificationAccessProto.Action action, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(result, "result");
        NotificationAccessStep$NotificationAccessProto.Action.a_2 actionCase = action.getActionCase();
        if (actionCase != null) {
            switch (actionCase) {
                case NAVIGATEBACK:
                    result.success(this.step.d());
                    return;
                case REQUESTNOTIFICATIONACCESS:
                    this.step.h();
                    break;
                case FINISH:
                    this.step.a();
                    break;
                case SKIP:
                    this.step.g();
                    break;
            }
        }
        result.success(null);
    }

    public final SubscribeStepOuterClass$SubscribeObject buildSubscribeObject(SubscribeStepOuterClass$SubscribeObject.b transitionHint) {
        Intrinsics.checkNotNullParameter(transitionHint, "transitionHint");
        SubscribeStepOuterClass$SubscribeObject build = SubscribeStepOuterClass$SubscribeObject.newBuilder().w(f()).x(g()).A(qv6.NotificationAccessSetupStep).B(transitionHint).build();
        Intrinsics.checkNotNull(build);
        return build;
    }
}
