package com.solrerio;

@iy0(c = "com.google.android.libraries.wear.companion.optin.logging.impl.LoggingConsentApiImpl$1", f = "LoggingConsentApiImpl.kt", l = {101, 101}, m = "invokeSuspend")
public final class LoggingConsentSync extends sx6 implements zg2 {

    public final drd $api;
    public int label;

    public LoggingConsentSync(drd api, mo0 completion) {
        super(2, completion);
        this.$api = api;
    }

    @Override
    public final mo0 create(Object obj, mo0 completion) {
        LoggingConsentSync loggingConsentSync = new LoggingConsentSync(this.$api, completion);
        return loggingConsentSync;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoggingConsentSync) create((up0) obj, (mo0) obj2)).invokeSuspend(ug7.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = t83.d();
        int i = this.label;
        if (i == 0) {
            ky5.b(obj);
            usa settings = drd.b(this.$api);
            this.label = 1;
            obj = settings.d("/system_logging/settings", this);
            if (obj == suspended) {
                return suspended;
            }
        } else if (i != 1) {
            ky5.b(obj);
            return ug7.a;
        } else {
            ky5.b(obj);
        }
        drd api = this.$api;
        this.label = 2;
        if (((rsa) obj).d(new wqd(api, null), this) == suspended) {
            return suspended;
        }
        return ug7.a;
    }
}
