package com.solrerio;

/**
 * Applies each value of the logging settings to the api's consent state.
 */
public final class wqd extends sx6 implements zg2 {
    public final drd api;
    public Object L$0;

    public wqd(drd api, mo0 completion) {
        super(2, completion);
        this.api = api;
    }

    @Override
    public final mo0 create(Object obj, mo0 completion) {
        wqd collector = new wqd(this.api, completion);
        collector.L$0 = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((wqd) create(obj, (mo0) obj2)).invokeSuspend(ug7.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ky5.b(obj);
        drd.c(this.api, this.L$0);
        return ug7.a;
    }
}
