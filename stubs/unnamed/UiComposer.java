package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

/**
 * Stands in for Compose runtime's Composer under the name the code declares. It wraps the real composer and hands
 * every call on to it. A composer that Compose hands in is taken with `UiComposer.of(x)` (the real one or an
 * adapter), never cast. The fields `inserting` and `compoundKeyHash` stand for getInserting() and
 * getCompositeKeyHashCode(): they are read anew after every call made through the adapter.
 */
public class UiComposer {
    public final Composer composer;
    public boolean inserting;
    public long compoundKeyHash;

    protected UiComposer(Composer composer) {
        this.composer = composer;
        sync();
    }

    public static UiComposer of(Object composer) {
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer((Composer) composer);
    }

    /** The real composer behind an adapter, or the real composer itself. */
    public static Composer real(Object composer) {
        return composer instanceof UiComposer ? ((UiComposer) composer).composer : (Composer) composer;
    }

    protected final <T> T sync(T result) {
        sync();
        return result;
    }

    protected final void sync() {
        inserting = composer.getInserting();
        compoundKeyHash = composer.getCompositeKeyHashCode();
    }

    public boolean shouldExecute(int parametersChanged, boolean mayRun) {
        return sync(composer.shouldExecute(mayRun, parametersChanged));
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
        sync();
    }

    public Object rememberedValue() {
        return sync(composer.rememberedValue());
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
        sync();
    }

    public boolean changed(Object value) {
        return sync(composer.changed(value));
    }

    public boolean changedInstance(Object value) {
        return sync(composer.changedInstance(value));
    }

    public boolean changedInt(int value) {
        return sync(composer.changed(value));
    }

    public boolean changedLong(long value) {
        return sync(composer.changed(value));
    }

    public boolean changedBoolean(boolean value) {
        return sync(composer.changed(value));
    }

    /** A real CompositionLocal, or a LocalHandle naming one. */
    public Object consume(Object local) {
        CompositionLocal real = local instanceof LocalHandle ? ((LocalHandle) local).getLocal() : (CompositionLocal) local;
        return sync(composer.consume(real));
    }

    public void startReplaceGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    public void endReplaceGroup() {
        composer.endReplaceGroup();
        sync();
    }

    /** The runtime's end(isNode): a node's end, or a replace group's. */
    public void endGroup(boolean isNode) {
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    public void endNode(boolean isNode) {
        endGroup(isNode);
    }

    public void endNode() {
        endGroup(true);
    }

    public UiComposer startRestartGroup(int key) {
        composer.startRestartGroup(key);
        sync();
        return this;
    }

    public ScopeHolder endRestartGroup() {
        ScopeUpdateScope scope = composer.endRestartGroup();
        sync();
        return scope == null ? null : new ScopeHolder(scope);
    }

    public void startReusableNode() {
        composer.startReusableNode();
        sync();
    }

    public void startNode() {
        composer.startNode();
        sync();
    }

    /** A layout node (Compose UI's ComposeUiNode constructor: the factory the shrunk call dropped). */
    public void createNode() {
        composer.createNode(androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor());
        sync();
    }

    public void useNode() {
        composer.useNode();
        sync();
    }

    public boolean isInserting() {
        return composer.getInserting();
    }

    public ComponentScope currentLocalMap() {
        return new ComponentScope(composer.getCurrentCompositionLocalMap());
    }
}
