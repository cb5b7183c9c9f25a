/*
 * Composes an About screen section as a three-argument composable lambda, with every input taken
 * from the constructor fields. One pass emits a header column (title, version line, description),
 * then a links column with two fixed rows and up to two optional support rows. It then emits a
 * button that flips technicalDetailsState, and, while that state is true, the core name and a
 * licenses column. Reading technicalDetailsState during composition ties the expanded part to that
 * state. Click handlers are cached in remembered slots that the composer reads in call order on
 * each pass, so moving a row means moving its remember calls with it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class AboutContent implements Function3 {
    /**
     * Boolean-valued state whose value decides both the toggle label and whether the technical
     * details are composed at all.
     */
    public final MutableState technicalDetailsState;
    public final String coreName;
    public final Palette labels;
    public final String version;
    /**
     * Passed into every link action; a different instance between passes makes each cached link
     * handler be rebuilt.
     */
    public final ScrollKey uriHandler;
    /**
     * Nullable; null hides the app support row and its divider.
     */
    public final String appSupportUrl;
    /**
     * Nullable; null hides the provider support row and its divider.
     */
    public final String providerSupportUrl;

    public AboutContent(MutableState technicalDetailsState, String coreName, Palette labels, String version, ScrollKey uriHandler, String appSupportUrl, String providerSupportUrl) {
        this.technicalDetailsState = technicalDetailsState;
        this.coreName = coreName;
        this.labels = labels;
        this.version = version;
        this.uriHandler = uriHandler;
        this.appSupportUrl = appSupportUrl;
        this.providerSupportUrl = providerSupportUrl;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute returns false nothing below is emitted and skipToGroupEnd keeps what
        // the previous pass produced.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Header column: title, version and description
            Modifier headerModifier = LayoutModifiers.padding(FloatAnimations.decorate(PaddingKt.fillMaxWidth(base, 1.0F), false, composer, 6, 15), 18.0F);
            // Header children are spaced 6 apart.
            ColumnCfg headerArrangement = new ColumnCfg(6.0F, new Arrangement((byte) 1));
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy headerPolicy = Column.measurePolicy(headerArrangement, start, composer, 6);
            // The hash identifies this node's place in the composition and is written onto the
            // node once it is opened.
            int headerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifier.materialize(composer, headerModifier);
            // Opens a layout node: a new one is created while inserting (first composition),
            // otherwise the existing node is reused; children emitted before the matching endNode
            // belong to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUtilsKt.constructor);
            } else {
                composer.useNode();
            }

            // Node properties are written before any child is emitted, in this order: measure
            // policy, locals, key hash, modifier.
            Updater.set(ComposeUtilsKt.setMeasurePolicy, composer, headerPolicy);
            Updater.set(ComposeUtilsKt.setCompositionLocalMap, composer, headerLocals);
            Integer headerHashValue = headerHash;
            Updater.set(ComposeUtilsKt.setCompositeKeyHash, composer, headerHashValue);
            Updater.finishUpdate(composer);
            Updater.set(ComposeUtilsKt.setModifier, composer, headerMaterialized);
            TextStyle titleStyle = ((ThemeHolder) composer.consume(CompositionLocals.theme)).titleStyle;
            Palette labels = this.labels;
            TaskFormatKt.text("Example VPN", null, labels.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131066);
            // Builds "Version " followed by the version field; a null version would show as "null"
            // through Java string concatenation.
            String versionText = "Версия " + this.version;
            TextStyle versionStyle = ((ThemeHolder) composer.consume(CompositionLocals.theme)).bodyStyle;
            TaskFormatKt.text(versionText, null, labels.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 0, 0, 131066);
            TextStyle descriptionStyle = ((ThemeHolder) composer.consume(CompositionLocals.theme)).bodyStyle;
            // Tells the user to add a provider subscription or their own server, shown in the hint
            // color.
            TaskFormatKt.text("Для подключения добавьте подписку вашего провайдера или собственный сервер.", null, labels.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, descriptionStyle, composer, 6, 0, 131066);
            // Closes the header node, so the section title that follows is a sibling rather than a
            // child.
            composer.endNode();
            Components.sectionTitle("Ссылки", null, composer, 6);
            // Links column
            Modifier linksModifier = FloatAnimations.decorate(PaddingKt.fillMaxWidth(base, 1.0F), false, composer, 6, 15);
            // Rows of this column are separated by explicit divider calls rather than by a
            // ColumnCfg spacing.
            MeasurePolicy linksPolicy = Column.measurePolicy(LayoutModifiers.arrangementTop, start, composer, 0);
            int linksHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap linksLocals = composer.getCurrentCompositionLocalMap();
            Modifier linksMaterialized = ComposedModifier.materialize(composer, linksModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUtilsKt.constructor);
            } else {
                composer.useNode();
            }

            Updater.set(ComposeUtilsKt.setMeasurePolicy, composer, linksPolicy);
            Updater.set(ComposeUtilsKt.setCompositionLocalMap, composer, linksLocals);
            KeyHashUpdater.update(linksHash, composer, ComposeUtilsKt.setCompositeKeyHash, composer);
            Updater.set(ComposeUtilsKt.setModifier, composer, linksMaterialized);
            IconVector privacyIcon = (IconVector) AppIcons.privacyIcon.getValue();
            ScrollKey uriHandler = this.uriHandler;
            // A new LegalLinkAction is made only when uriHandler is a different instance from the
            // last pass or the slot is still empty on first composition; otherwise the remembered
            // object is passed again and the row keeps the same callback.
            boolean handlerChanged = composer.changedInstance(uriHandler);
            Object privacyAction = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (handlerChanged || privacyAction == empty) {
                // The byte distinguishes this action from the terms action built below with 1.
                privacyAction = new LegalLinkAction(uriHandler, (byte) 0);
                composer.updateRememberedValue(privacyAction);
            }

            Components.linkItem("Политика конфиденциальности", (Function0) privacyAction, null, "Какие данные передаются и куда", null, privacyIcon, composer, 3078, 84);
            ComposedModifier.divider(null, composer, 0);
            IconVector termsIcon = (IconVector) AppIcons.linkIcon.getValue();
            // Second remembered slot, read after the first, so each cached handler stays matched
            // to its own row.
            boolean termsHandlerChanged = composer.changedInstance(uriHandler);
            Object termsAction = composer.rememberedValue();
            if (termsHandlerChanged || termsAction == empty) {
                termsAction = new LegalLinkAction(uriHandler, (byte) 1);
                composer.updateRememberedValue(termsAction);
            }

            Components.linkItem("Условия использования", (Function0) termsAction, null, "examplevpn.example/legal/terms", null, termsIcon, composer, 3078, 84);
            String appSupport = this.appSupportUrl;
            // A null app support URL skips both the divider and the row.
            if (appSupport != null) {
                // Each branch opens a group with its own key, so switching between URL present and
                // absent replaces the whole group instead of misreading remembered slots.
                composer.startReplaceableGroup(311466349);
                ComposedModifier.divider(null, composer, 0);
                IconVector supportIcon = (IconVector) AppIcons.linkIcon.getValue();
                // Non-short-circuit OR so both changed checks run every pass; each consumes a
                // slot, and skipping one would shift the slots read after it.
                boolean supportChanged = composer.changedInstance(uriHandler) | composer.changed(appSupport);
                Object supportAction = composer.rememberedValue();
                if (supportChanged || supportAction == empty) {
                    supportAction = new SupportLinkAction(uriHandler, appSupport, (byte) 0);
                    composer.updateRememberedValue(supportAction);
                }

                Components.linkItem("Поддержка приложения", (Function0) supportAction, null, "Помощь с Example VPN", null, supportIcon, composer, 3078, 84);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(311704677);
                composer.endReplaceableGroup();
            }

            String providerSupport = this.providerSupportUrl;
            if (providerSupport != null) {
                composer.startReplaceableGroup(311744574);
                ComposedModifier.divider(null, composer, 0);
                String providerTitle;
                // With both support rows shown, the provider row is titled "Provider support" to
                // tell it apart; alone it is just "Support". Example: app URL null, provider URL
                // set gives one row titled "Support".
                if (appSupport != null) {
                    providerTitle = "Поддержка провайдера";
                } else {
                    providerTitle = "Поддержка";
                }

                IconVector providerIcon = (IconVector) AppIcons.linkIcon.getValue();
                boolean providerChanged = composer.changedInstance(uriHandler) | composer.changed(providerSupport);
                Object providerAction = composer.rememberedValue();
                if (providerChanged || providerAction == empty) {
                    providerAction = new SupportLinkAction(uriHandler, providerSupport, (byte) 1);
                    composer.updateRememberedValue(providerAction);
                }

                Components.linkItem(providerTitle, (Function0) providerAction, null, "Помощь с вашей подпиской", null, providerIcon, composer, 3072, 84);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(312028069);
                composer.endReplaceableGroup();
            }

            // Closes the links column; the toggle button and the details that follow are siblings
            // of it.
            composer.endNode();
            MutableState detailsState = this.technicalDetailsState;
            // Reads "Hide technical details" while expanded and "Technical details and licenses"
            // while collapsed.
            String toggleLabel = (Boolean) detailsState.getValue() ? "Скрыть технические сведения" : "Технические сведения и лицензии";
            // Uses changed, not changedInstance, so a new ToggleAction is cached whenever the
            // state object compares unequal to the one seen last pass.
            boolean stateChanged = composer.changed(detailsState);
            Object toggleAction = composer.rememberedValue();
            if (stateChanged || toggleAction == empty) {
                toggleAction = new ToggleAction(detailsState, (byte) 0);
                composer.updateRememberedValue(toggleAction);
            }

            SettingsComponents.textButton(0, 28, (Function0) toggleAction, composer, null, null, toggleLabel, false);
            // The state is read again here; both reads happen within the same pass.
            if ((Boolean) detailsState.getValue()) {
                composer.startReplaceableGroup(-462446667);
                String coreName = this.coreName;
                // A blank core name shows no core line, yet still opens a group under its own key
                // so the licenses below keep their slots.
                if (!StringUtils.isBlank(coreName)) {
                    composer.startReplaceableGroup(-462454510);
                    TextStyle coreStyle = ((ThemeHolder) composer.consume(CompositionLocals.theme)).bodyStyle;
                    TaskFormatKt.text(coreName, null, labels.secondaryColor, 0L, 0L, null, 0L, 0, false, 0, 0, coreStyle, composer, 0, 0, 131066);
                } else {
                    composer.startReplaceableGroup(-462393006);
                }

                composer.endReplaceableGroup();
                Components.sectionTitle("Лицензии", null, composer, 6);
                // Licenses column
                Modifier licensesModifier = LayoutModifiers.padding(FloatAnimations.decorate(PaddingKt.fillMaxWidth(base, 1.0F), false, composer, 6, 15), 18.0F);
                // Licenses are spaced 8 apart, with the same width and padding as the header
                // column.
                MeasurePolicy licensesPolicy = Column.measurePolicy(new ColumnCfg(8.0F, new Arrangement((byte) 1)), start, composer, 6);
                int licensesHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap licensesLocals = composer.getCurrentCompositionLocalMap();
                Modifier licensesMaterialized = ComposedModifier.materialize(composer, licensesModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(ComposeUtilsKt.constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(ComposeUtilsKt.setMeasurePolicy, composer, licensesPolicy);
                Updater.set(ComposeUtilsKt.setCompositionLocalMap, composer, licensesLocals);
                KeyHashUpdater.update(licensesHash, composer, ComposeUtilsKt.setCompositeKeyHash, composer);
                Updater.set(ComposeUtilsKt.setModifier, composer, licensesMaterialized);
                // The more specific substring is tested first: any name containing it also
                // contains the shorter one, so reversing the order would always pick the generic
                // row. A name containing both yields only the first row.
                if (StringUtils.contains(coreName, "sing-box-lx", false)) {
                    composer.startReplaceableGroup(-2144581725);
                    Components.licenseRow("sing-box-lx", "GPL-3.0-or-later · форк sing-box: маршрутизация и все протоколы, кроме TrustTunnel", composer, 54);
                    composer.endReplaceableGroup();
                } else if (StringUtils.contains(coreName, "sing-box", false)) {
                    composer.startReplaceableGroup(-2144413891);
                    Components.licenseRow("sing-box", "GPL-3.0-or-later · маршрутизация и поддерживаемые протоколы", composer, 54);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-2144317791);
                    composer.endReplaceableGroup();
                }

                // Independent of the previous choice, so one core name may produce both rows.
                boolean hasTrustTunnel = StringUtils.contains(coreName, "TrustTunnel", false);
                if (hasTrustTunnel) {
                    composer.startReplaceableGroup(-1454643260);
                    Components.licenseRow("TrustTunnel", "Apache-2.0 · протокол подключения AdGuard", composer, 54);
                } else {
                    composer.startReplaceableGroup(-2144203711);
                }

                composer.endReplaceableGroup();
                // Xray is listed unless the core is sing-box without Xray
                if (!StringUtils.contains(coreName, "Xray", false) && StringUtils.contains(coreName, "sing-box", false)) {
                    composer.startReplaceableGroup(-2143930911);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1454638490);
                    String xrayNote;
                    // A name with neither substring also reaches this branch and gets the longer
                    // tunnel-core note; the shorter note is used only when the other core's
                    // substring is present too.
                    if (StringUtils.contains(coreName, "sing-box", false)) {
                        xrayNote = "MPL-2.0 · VLESS и XHTTP через libXray";
                    } else {
                        xrayNote = "MPL-2.0 · ядро туннеля, через официальную обёртку libXray";
                    }

                    Components.licenseRow("Xray-core", xrayNote, composer, 6);
                    composer.endReplaceableGroup();
                }

                // Rows from here on appear whatever the core name is.
                Components.licenseRow("Inter, Inter Tight, JetBrains Mono", "OFL-1.1 · шрифты", composer, 54);
                Components.licenseRow("Kotlin, AndroidX, Compose Multiplatform", "Apache-2.0", composer, 54);
                Components.licenseRow("Базовые списки адресов", "Loyalsoldier/v2ray-rules-dat · MaxMind GeoLite2. Встроены только российские и частные сети.", composer, 54);
                // Adds 2 of vertical space before the disclaimer.
                SpacerKt.spacer(composer, PaddingKt.height(base, 2.0F));
                TextStyle disclaimerStyle = ((ThemeHolder) composer.consume(CompositionLocals.theme)).bodyStyle;
                // States that the app is not affiliated with the developers of the listed cores.
                TaskFormatKt.text("Example VPN не связан с разработчиками перечисленных ядер.", null, labels.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, disclaimerStyle, composer, 6, 0, 131066);
                // Closes the licenses column before ending the group that wraps the expanded
                // details.
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-460973454);
                composer.endReplaceableGroup();
            }

            // The trailing 24-high spacer is emitted whether the details are collapsed or
            // expanded.
            SpacerKt.spacer(composer, PaddingKt.height(base, 24.0F));
        } else {
            composer.skipToGroupEnd();
        }

        // Returned on both the executed path and the skipped path.
        return Unit.INSTANCE;
    }
}
