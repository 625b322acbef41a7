/*
 * A component factory that hands out one of four Executors from a component container, wrapped in
 * x0_2. Each shared instance carries a variant from 0 to 3, and that variant alone picks the
 * qualifier class used in the lookup. The f_2 entry point e forwards to provideExecutor for every
 * variant, so nothing in e itself depends on the variant.
 */
package app.executor;

import a8.b_2;
import a8.d_2;

import b8.f_2;
import b8.t_2;

import gg.x0_2;

import app.chain.m6_2;

import l8.c_2;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements f_2 {

    public static final ExecutorFactory blockingInstance = new ExecutorFactory(0);
    public static final ExecutorFactory lightweightInstance = new ExecutorFactory(1);
    public static final ExecutorFactory backgroundInstance = new ExecutorFactory(2);
    public static final ExecutorFactory uiInstance = new ExecutorFactory(3);
    /**
     * Any value other than 0, 1 or 2 falls through to the default branch, which looks up the
     * executor qualified by d_2.
     */
    public final int variant;

    public ExecutorFactory(int variant) {
        this.variant = variant;
    }

    /**
     * Builds a t_2 from the variant's qualifier class and Executor.class, asks the container for
     * it through e, and casts the result to Executor before wrapping it. For example, variant 2
     * uses b_2 as the qualifier.
     */
    public final x0_2 provideExecutor(c_2 c) {
        switch (variant) {
            case 0: {
                Object executor = c.e(new t_2(a8.a_2.class, Executor.class));
                m6_2.h(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new x0_2((Executor) executor);
            }
            case 1: {
                Object executor = c.e(new t_2(a8.c_2.class, Executor.class));
                m6_2.h(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new x0_2((Executor) executor);
            }
            case 2: {
                Object executor = c.e(new t_2(b_2.class, Executor.class));
                m6_2.h(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new x0_2((Executor) executor);
            }
            default: {
                Object executor = c.e(new t_2(d_2.class, Executor.class));
                m6_2.h(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return new x0_2((Executor) executor);
            }
        }
    }

    @Override
    public final Object e(c_2 componentContainer) {
        switch (variant) {
            case 0:
                return provideExecutor(componentContainer);
            case 1:
                return provideExecutor(componentContainer);
            case 2:
                return provideExecutor(componentContainer);
            default:
                return provideExecutor(componentContainer);
        }
    }
}
