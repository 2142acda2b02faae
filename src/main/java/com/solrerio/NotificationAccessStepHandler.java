package com.solrerio;

import com.solrerio.proto.wear3_flutter_plugin.NotificationAccessStep$NotificationAccessProto;
import com.solrerio.proto.wear3_flutter_plugin.SubscribeStepOuterClass$SubscribeObject;
import com.google.protobuf.GeneratedMessageLite;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

public final class NotificationAccessStepHandler extends n2<NotificationAccessStep$NotificationAccessProto.Result, NotificationAccessStep$NotificationAccessProto.Action> {
    public tr6 statusSubscription;
    public final vr4 step;

    public NotificationAccessStepHandler(BinaryMessenger binaryMessenger, vr4 step) {
        super(binaryMessenger, null, null, 6, null);
        r83.f(binaryMessenger, "binaryMessenger");
        r83.f(step, "step");
        this.step = step;
    }

    @Override
    public void i() {
        // Forwards every status change of the step as a result message.
        final class StatusListener extends wq3 implements lg2 {
            public StatusListener() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((vr4.b) o);
                return ug7.a;
            }

            public final void invoke(vr4.b status) {
                r83.f(status, "status");
                NotificationAccessStep$NotificationAccessProto.Result.a_2 builder = NotificationAccessStep$NotificationAccessProto.Result.newBuilder();
                NotificationAccessStep$NotificationAccessProto.Status protoStatus;
                if (r83.a(status, vr4.b.c.a)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().A("").build();
                } else if (r83.a(status, vr4.b.b_2.a)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().x("").build();
                } else if (r83.a(status, vr4.b.d.a)) {
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().B("").build();
                } else {
                    if (!(status instanceof vr4.b.a_2)) {
                        throw new jq4();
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
                            throw new jq4();
                    }
                    protoStatus = NotificationAccessStep$NotificationAccessProto.Status.newBuilder().w(protoReason).build();
                }
                builder.w(protoStatus);
                n2 handler = NotificationAccessStepHandler.this;
                GeneratedMessageLite message = builder.build();
                r83.e(message, "build(...)");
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
        r83.f(data, "data");
        NotificationAccessStep$NotificationAccessProto.Action parseFrom = NotificationAccessStep$NotificationAccessProto.Action.parseFrom(data);
        r83.e(parseFrom, "parseFrom(...)");
        return parseFrom;
    }

    @Override
    public void h(NotificationAccessStep$NotificationAccessProto.Action action, MethodChannel.Result result) {
        r83.f(action, "action");
        r83.f(result, "result");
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
        r83.f(transitionHint, "transitionHint");
        SubscribeStepOuterClass$SubscribeObject build = SubscribeStepOuterClass$SubscribeObject.newBuilder().w(f()).x(g()).A(qv6.NotificationAccessSetupStep).B(transitionHint).build();
        r83.c(build);
        return build;
    }
}
