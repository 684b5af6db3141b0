/*
 * Two-argument callbacks chosen by a case number. Case 7 is kotlinx.coroutines' fold step for
 * "has copyable elements" (ChannelFlowOperator.collect): true once any element seen is a
 * CopyableThreadContextElement.
 */
package androidx.window.embedding;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

public final class FoldFunction implements Function2<Boolean, CoroutineContext.Element, Boolean> {
    public final int kind;

    public FoldFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Boolean invoke(Boolean result, CoroutineContext.Element element) {
        return result || element instanceof CopyableThreadContextElement;
    }
}
