package unnamed;

import androidx.compose.runtime.Composer;

/** Stands in for Compose runtime's Composer under its obfuscated name and method names (see UiComposer). */
public class ah extends UiComposer {
    protected ah(Composer composer) {
        super(composer);
    }

    public static ah of(Object composer) {
        return composer instanceof ah ? (ah) composer : new ah(UiComposer.real(composer));
    }

    /** shouldExecute */
    public boolean R(int parametersChanged, boolean mayRun) {
        return shouldExecute(parametersChanged, mayRun);
    }

    /** skipToGroupEnd */
    public void U() {
        skipToGroupEnd();
    }

    /** startReplaceGroup */
    public void Z(int key) {
        startReplaceGroup(key);
    }

    /** end(isNode): endNode or endReplaceGroup */
    public void p(boolean isNode) {
        endGroup(isNode);
    }

    /** startRestartGroup */
    public ah a0(int key) {
        startRestartGroup(key);
        return this;
    }

    /** endRestartGroup */
    public ScopeHolder t() {
        return endRestartGroup();
    }

    /** rememberedValue */
    public Object O() {
        return rememberedValue();
    }

    /** updateRememberedValue */
    public void j0(Object value) {
        updateRememberedValue(value);
    }

    /** changedInstance */
    public boolean h(Object value) {
        return changedInstance(value);
    }

    /** changed(Object) */
    public boolean f(Object value) {
        return changed(value);
    }

    /** changed(int) */
    public boolean d(int value) {
        return sync(composer.changed(value));
    }

    /** changed(long) */
    public boolean e(long value) {
        return sync(composer.changed(value));
    }

    /** changed(boolean) */
    public boolean g(boolean value) {
        return sync(composer.changed(value));
    }

    /** consume */
    public Object j(Object local) {
        return consume(local);
    }

    /** currentCompositionLocalMap */
    public zl1 l() {
        return new zl1(composer.getCurrentCompositionLocalMap());
    }

    /** startReusableNode */
    public void c0() {
        startReusableNode();
    }

    /** createNode(ComposeUiNode constructor) */
    public void k() {
        createNode();
    }

    /** useNode */
    public void m0() {
        useNode();
    }
}
