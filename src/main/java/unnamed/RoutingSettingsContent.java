/*
 * Draws the routing settings screen section as Compose content for a column. It is invoked with a
 * ColumnScope, a composer and an integer of change flags. It emits a mode heading, an optional
 * subscription-rules switch, one row per routing mode, an optional geo-lists card and an
 * expandable advanced block. Every shown value comes from one snapshot of the RoutingSettingsState
 * in state. User actions go to the SettingsActions instance through lambdas cached in the
 * composer's remembered slots, and these are rebuilt only when their inputs change. Conditional
 * parts open and close replace groups with their own integer keys, so the composer sees matching
 * start and end calls on each branch.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.text.TextStyle;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

/**
 * Function3 whose five final fields are set once in the constructor and only read by invoke, so
 * each recomposition draws from whatever the state and MutableState hold at that moment.
 */
public final class RoutingSettingsContent implements Function3 {
	public final Palette palette;

	public final RoutingSettingsState state;

	/**
	 * Read with a cast to Boolean, so it must hold a Boolean or invoke throws ClassCastException.
	 * It chooses the toggle label and whether the advanced block is emitted, and it is handed to
	 * the ToggleAdvanced and RoutingRuleAction lambdas.
	 */
	public final MutableState advancedExpanded;

	public final SettingsActions actions;

	/**
	 * Used only to build the lambda behind the route check button, together with actions.
	 */
	public final FocusManager focusManager;

	public RoutingSettingsContent(Palette palette, RoutingSettingsState state, MutableState advancedExpanded, SettingsActions actions, FocusManager focusManager) {
		this.palette = palette;
		this.state = state;
		this.advancedExpanded = advancedExpanded;
		this.actions = actions;
		this.focusManager = focusManager;
	}

	/**
	 * scopeArg must be a ColumnScope and changedArg an Integer, or the casts throw
	 * ClassCastException. The low bits of changedArg decide whether anything is drawn. For
	 * example, 16 gives (16 & 17) == 16, so shouldExecute gets false, while 17 gives true.
	 */
	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		// These four setters are fetched once and reused for every layout node emitted below: the
		// outer column, the geo-lists card, its header row and the route check card.
		NodeSetter setModifier = ScrollKey.SET_MODIFIER;
		NodeSetter setLocalMap = ScrollKey.SET_RESOLVED_LOCALS;
		NodeSetter setMeasurePolicy = ScrollKey.SET_MEASURE_POLICY;
		NodeSetter setCompositeKeyHash = ScrollKey.SET_COMPOSITE_KEY_HASH;
		ColumnScope scope = (ColumnScope) scopeArg;
		UiComposer composer = UiComposer.of(composerArg);
		int intValue = (Integer) changedArg;
		// Start alignment is shared by the outer column and both cards.
		Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
		// Dereferences scope, so a null scope fails here with NullPointerException before anything
		// is composed.
		scope.getClass();
		// When shouldExecute returns false, skipToGroupEnd is called and nothing is rendered this pass.
		if (!composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
			composer.skipToGroupEnd();
		} else {
			Components.sectionTitle("Режим", null, composer, 6);
			EmptyModifier baseModifier = EmptyModifier.INSTANCE;
			// Outer column modifier: full width on the empty base modifier, then passed through
			// FloatAnimations.decorate.
			Combinable columnModifier = FloatAnimations.decorate(SizeModifiers.fillMaxWidth(baseModifier), false, composer, 6, 15);
			MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(ColorUtils.TOP_ARRANGEMENT, horizontalAlignment, composer, 0);
			// The composer's long compound key is folded to an int by Long.hashCode, which XORs
			// its high and low 32 bits, before it is stored on the node.
			int keyHash = Long.hashCode(composer.compoundKeyHash);
			ComponentScope localMap = composer.currentLocalMap();
			Combinable materialized = ComposeHelpers.materializeModifier(composer, columnModifier);
			ComposeUiNode.Companion.getClass();
			// Node emission always follows the same order: start a reusable node, create it while
			// inserting or reuse the existing one otherwise, then set measure policy, locals, key
			// hash and modifier. The endGroup(true) after the mode rows closes this column.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode();
			} else {
				composer.useNode();
			}
			Updater.set(setMeasurePolicy, composer, columnPolicy);
			Updater.set(setLocalMap, composer, localMap);
			NodeUpdates.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
			Updater.set(setModifier, composer, materialized);
			// The state fields are copied into locals once, so every decision in this pass uses
			// the same snapshot.
			RoutingSettingsState settings = this.state;
			boolean subscriptionRulesAvailable = settings.subscriptionRulesAvailable;
			boolean russiaDirectPreset = settings.russiaDirectPreset;
			String geoListsError = settings.geoListsError;
			RoutingMode routingMode = settings.routingMode;
			boolean overridesSubscription = settings.overridesSubscription;
			boolean geoListsLoaded = settings.geoListsLoaded;
			boolean geoListsLoading = settings.geoListsLoading;
			boolean geoListsRequired = settings.geoListsRequired;
			SettingsActions actions = this.actions;
			// A remembered slot that still equals this sentinel has never been written, so the
			// lambda for that slot must be created.
			Object empty = Composer.Companion.getEmpty();
			// The switch is shown only when the selected server's subscription carries rules. It
			// is on while the user has not overridden them, and its click handler calls
			// onResetToPanel whether it is on or off.
			if (subscriptionRulesAvailable) {
				composer.startReplaceGroup(-2054712062);
				boolean subscriptionRulesOn = !overridesSubscription;
				boolean changedActions = composer.changedInstance(actions);
				Object rememberedValue = composer.rememberedValue();
				// The cached lambda is rebuilt only when a different actions instance arrives or
				// the slot is empty. Otherwise the same Function0 is passed again, so switchRow
				// sees an unchanged argument.
				if (changedActions || rememberedValue == empty) {
					rememberedValue = new ControlActionLambda(0, actions, SettingsActions.class, "onResetToPanel", "onResetToPanel()V", 0, (byte) 15);
					composer.updateRememberedValue(rememberedValue);
				}
				SwitchItems.switchRow("Правила подписки", subscriptionRulesOn, (Function0) rememberedValue, null, "Как настроено в подписке выбранного сервера", composer, 24582, 8);
				ComposeHelpers.separator(null, composer, 0);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(-2054466046);
				composer.endGroup(false);
			}
			// One selectable row per routing mode
			composer.startReplaceGroup(-1867386975);
			// Walks RoutingMode.MODES in order. index is only used to place separators between
			// rows.
			Iterator iterator = RoutingMode.MODES.iterator();
			int index = 0;
			MutableState advancedExpanded = this.advancedExpanded;
			while (iterator.hasNext()) {
				Object next = iterator.next();
				int nextIndex = index + 1;
				// index starts at 0 and only grows by one per element, so it can go negative only
				// after passing Integer.MAX_VALUE rows. In that case CollectionsKt.throwIndexOverflow()
				// throws an ArithmeticException.
				if (index < 0) {
					CollectionsKt.throwIndexOverflow();
					throw null;
				}
				RoutingMode mode = (RoutingMode) next;
				// A separator goes before every row except the first. Both branches still call
				// startReplaceGroup with distinct keys followed by endGroup(false), so the calls on composer match in
				// either case.
				if (index > 0) {
					composer.startReplaceGroup(-1324607694);
					ComposeHelpers.separator(null, composer, 0);
				} else {
					composer.startReplaceGroup(1886849824);
				}
				composer.endGroup(false);
				// The fixed RussiaDirect title and description apply only when the preset flag is
				// set. Any other mode is named by ordinal 0 to 2, and a higher ordinal reaches
				// CheckUtils.fail(), after which invoke returns null instead of Unit.INSTANCE.
				boolean russiaDirect = mode == RoutingMode.RussiaDirect && russiaDirectPreset;
				String title;
				if (russiaDirect) {
					title = "Россия напрямую";
				} else {
					int ordinal = mode.ordinal();
					if (ordinal == 0) {
						title = "Весь трафик";
					} else if (ordinal == 1) {
						title = "Мои исключения";
					} else if (ordinal == 2) {
						title = "Выборочно через VPN";
					} else {
						CheckUtils.fail();
						return null;
					}
				}
				String description;
				if (russiaDirect) {
					description = "Российские сайты без VPN, остальные через VPN";
				} else {
					int ordinal2 = mode.ordinal();
					if (ordinal2 == 0) {
						description = "Трафик через VPN, кроме приватных адресов и блокировок";
					} else if (ordinal2 == 1) {
						description = "Выбранные исключения без VPN, остальное через VPN";
					} else if (ordinal2 == 2) {
						description = "Выбранные сайты через VPN, остальные без VPN";
					} else {
						CheckUtils.fail();
						return null;
					}
				}
				// A row is selected when it matches the current mode and the app's own mode is in
				// force. Example: with subscription rules available and overridesSubscription
				// false, no row is selected and the subscription switch is on. With
				// overridesSubscription true, the row equal to routingMode is selected.
				boolean selected = routingMode == mode && (!subscriptionRulesAvailable || overridesSubscription);
				// Uses non-short-circuit | so all three changed checks run on every pass, each
				// comparing with and recording its own slot value.
				boolean changedMode = composer.changedInt(mode.ordinal()) | composer.changed(advancedExpanded) | composer.changedInstance(actions);
				Object rememberedValue2 = composer.rememberedValue();
				if (changedMode || rememberedValue2 == empty) {
					// The row's click lambda captures the mode, actions and advancedExpanded, so
					// it is rebuilt when any of these changes.
					rememberedValue2 = new RoutingRuleAction(mode, actions, advancedExpanded, (byte) 11);
					composer.updateRememberedValue(rememberedValue2);
				}
				SwitchItems.switchRow(title, selected, (Function0) rememberedValue2, null, description, composer, 0, 8);
				index = nextIndex;
			}
			composer.endGroup(false);
			// Closes the outer column node. The text and sections that follow are emitted straight
			// into the caller's ColumnScope.
			composer.endGroup(true);
			TextStyle bodyStyle = TypeScale.current(composer).body;
			Palette palette = this.palette;
			TextViews.text("После изменения режима переподключите VPN.", null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
			// The geo-lists card appears when lists are required or currently loading. Otherwise
			// an empty replace group keeps the group structure.
			if (!geoListsRequired && !geoListsLoading) {
				composer.startReplaceGroup(449171628);
				composer.endGroup(false);
			} else {
				// Geo lists card: status, details and update button
				composer.startReplaceGroup(447198695);
				Components.sectionTitle("Списки маршрутизации", null, composer, 6);
				// Card modifier: full width, decorated like the outer column, then 16 dp of
				// padding.
				Combinable cardModifier = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(baseModifier), false, composer, 6, 15), 16.0F);
				MeasurePolicy cardPolicy = ColumnPolicies.columnPolicy(new Cfg(10.0F, new CheckUtils((byte) 1)), horizontalAlignment, composer, 6);
				int cardKeyHash = Long.hashCode(composer.compoundKeyHash);
				ComponentScope cardLocalMap = composer.currentLocalMap();
				Combinable cardMaterialized = ComposeHelpers.materializeModifier(composer, cardModifier);
				ComposeUiNode.Companion.getClass();
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode();
				} else {
					composer.useNode();
				}
				Updater.set(setMeasurePolicy, composer, cardPolicy);
				Updater.set(setLocalMap, composer, cardLocalMap);
				NodeUpdates.setCompositeKeyHash(cardKeyHash, composer, setCompositeKeyHash, composer);
				Updater.set(setModifier, composer, cardMaterialized);
				Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
				// Header row: the title gets weight 1.0 and fills the free width, so the status
				// chip sits at the end.
				MeasurePolicy rowPolicy = RowPolicies.rowPolicy(ColorUtils.START_ARRANGEMENT, verticalAlignment, composer, 48);
				int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
				ComponentScope rowLocalMap = composer.currentLocalMap();
				Combinable rowMaterialized = ComposeHelpers.materializeModifier(composer, baseModifier);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode();
				} else {
					composer.useNode();
				}
				Updater.set(setMeasurePolicy, composer, rowPolicy);
				Updater.set(setLocalMap, composer, rowLocalMap);
				NodeUpdates.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
				Updater.set(setModifier, composer, rowMaterialized);
				TextStyle titleStyle = TypeScale.current(composer).title;
				TextViews.text("Правила для сайтов и адресов", new Weight(1.0F, true), palette.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131064);
				// Checks run in order, so "not required" wins over "loading" and "loading" wins
				// over "loaded". Example: required true, loading true and loaded true gives
				// "Загружаются".
				String status = !geoListsRequired ? "Не требуются"
						: geoListsLoading ? "Загружаются"
						: geoListsLoaded ? "Загружены"
						: "Не загружены";
				// Chip color depends only on geoListsLoaded. Example: not required but loaded
				// shows "Не требуются" in the success color.
				StatusChip.statusChip(status, geoListsLoaded ? palette.success : palette.muted, null, composer, 0);
				// Closes the header row node. The texts below belong to the card column.
				composer.endGroup(true);
				String summary = settings.geoListsSummary;
				// A null summary falls back to a default explanation of what the lists are for.
				if (summary == null) {
					summary = "Списки помогают определять, какие сайты открывать через VPN.";
				}
				TextStyle summaryStyle = TypeScale.current(composer).body;
				TextViews.text(summary, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
				String details = settings.geoListsDetails;
				// Null and non-null details open groups with distinct keys, and one endGroup after
				// the branch closes either.
				if (details == null) {
					composer.startReplaceGroup(1986763329);
				} else {
					composer.startReplaceGroup(1986763330);
					TextStyle detailsStyle = TypeScale.current(composer).body;
					TextViews.text(details, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 0, 0, 131066);
				}
				composer.endGroup(false);
				// This group wraps the warning, the error text and the update button. It is closed
				// by the first endGroup(false) after the button.
				composer.startReplaceGroup(1987193765);
				// The warning shows only when lists are required and not loaded, which includes
				// the time while they are loading.
				if (!geoListsRequired || geoListsLoaded) {
					composer.startReplaceGroup(1987365629);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(1987229167);
					TextStyle unavailableStyle = TypeScale.current(composer).body;
					TextViews.text("Часть правил пока недоступна. Попробуйте обновить списки.", null, palette.error, 0L, 0L, null, 0L, 0, false, 0, 0, unavailableStyle, composer, 6, 0, 131066);
					composer.endGroup(false);
				}
				// The loading error, when present, is shown in the muted color below the warning.
				if (geoListsError == null) {
					composer.startReplaceGroup(1987394427);
				} else {
					composer.startReplaceGroup(1987394428);
					TextStyle errorStyle = TypeScale.current(composer).body;
					TextViews.text(geoListsError, null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
				}
				composer.endGroup(false);
				// Example: while loading, the label reads "Обновляем…" and the button is disabled.
				// When lists are not required, the button is disabled too.
				String updateLabel = geoListsLoading ? "Обновляем…" : "Обновить списки";
				boolean changedUpdate = composer.changedInstance(actions);
				Object rememberedValue3 = composer.rememberedValue();
				if (changedUpdate || rememberedValue3 == empty) {
					rememberedValue3 = new ControlActionLambda(0, actions, SettingsActions.class, "onUpdateGeo", "onUpdateGeo()V", 0, (byte) 17);
					composer.updateRememberedValue(rememberedValue3);
				}
				Components.actionButton(0, 4, (Function0) rememberedValue3, composer, AppIcons.refresh.getValue(), null, updateLabel, !geoListsLoading && geoListsRequired);
				composer.endGroup(false);
				// Closes the card column node, and the following endGroup closes the card's
				// replace group.
				composer.endGroup(true);
				composer.endGroup(false);
			}
			// The label follows the current expanded value. Reading it here ties this scope to
			// that state.
			String advancedLabel = ((Boolean) advancedExpanded.getValue()).booleanValue() ? "Скрыть дополнительные настройки" : "Дополнительные настройки";
			boolean changedExpanded = composer.changed(advancedExpanded);
			Object rememberedValue4 = composer.rememberedValue();
			if (changedExpanded || rememberedValue4 == empty) {
				// The toggle lambda captures advancedExpanded and is rebuilt only when
				// composer.changed reports a different state object.
				rememberedValue4 = new ToggleAdvanced(advancedExpanded, (byte) 9);
				composer.updateRememberedValue(rememberedValue4);
			}
			Components.actionButton(0, 28, (Function0) rememberedValue4, composer, null, null, advancedLabel, false);
			// The advanced block holds, in order: rule order, the optional route check, direct,
			// proxy and block rule fields, the reset button and a closing note.
			if (((Boolean) advancedExpanded.getValue()).booleanValue()) {
				composer.startReplaceGroup(449535134);
				String ruleOrderText = "Порядок правил: " + settings.ruleOrder;
				TextStyle ruleOrderStyle = TypeScale.current(composer).body;
				TextViews.text(ruleOrderText, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ruleOrderStyle, composer, 0, 0, 131066);
				if (settings.routeCheckEnabled) {
					// Offline check of which rule a domain would hit
					composer.startReplaceGroup(449623515);
					Components.sectionTitle("Проверить маршрут", null, composer, 6);
					Combinable checkModifier = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(baseModifier), false, composer, 6, 15), 16.0F);
					MeasurePolicy checkPolicy = ColumnPolicies.columnPolicy(new Cfg(10.0F, new CheckUtils((byte) 1)), horizontalAlignment, composer, 6);
					int checkKeyHash = Long.hashCode(composer.compoundKeyHash);
					ComponentScope checkLocalMap = composer.currentLocalMap();
					Combinable checkMaterialized = ComposeHelpers.materializeModifier(composer, checkModifier);
					ComposeUiNode.Companion.getClass();
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode();
					} else {
						composer.useNode();
					}
					Updater.set(setMeasurePolicy, composer, checkPolicy);
					Updater.set(setLocalMap, composer, checkLocalMap);
					NodeUpdates.setCompositeKeyHash(checkKeyHash, composer, setCompositeKeyHash, composer);
					Updater.set(setModifier, composer, checkMaterialized);
					TextStyle hintStyle = TypeScale.current(composer).body;
					TextViews.text("Введите домен: покажем, какое из текущих правил выберет маршрут. Проверка проходит на устройстве без сетевого запроса.", null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
					// The field is controlled: it shows domainToCheck from state, and each edit
					// goes to onDomainToCheckChange. What is displayed changes only when the state
					// does.
					String domainToCheck = settings.domainToCheck;
					boolean changedDomain = composer.changedInstance(actions);
					Object rememberedValue5 = composer.rememberedValue();
					if (changedDomain || rememberedValue5 == empty) {
						rememberedValue5 = new ActionLambda(1, actions, SettingsActions.class, "onDomainToCheckChange", "onDomainToCheckChange(Ljava/lang/String;)V", 0, (byte) 12);
						composer.updateRememberedValue(rememberedValue5);
					}
					Function1 onDomainChange = (Function1) rememberedValue5;
					Combinable fieldModifier = SizeModifiers.fillMaxWidth(baseModifier);
					TextStyle fieldStyle = TypeScale.current(composer).fieldValue;
					// Shape comes from the Shapes composition local, and its small variant is
					// used.
					Shape fieldShape = ((Shapes) composer.consume(Shapes.LOCAL)).small;
					long fieldColor = palette.onBackground;
					TextFieldColors fieldColors = Layouts.textFieldColors(fieldColor, fieldColor, 0L, palette.primary, palette.outline, composer, 2147477455);
					// The composable lambda passed here is remembered under a fixed key and built
					// from palette, so it picks up palette colors.
					ContextKey.textField(domainToCheck, onDomainChange, fieldModifier, false, fieldStyle, null, ComposableLambdas.rememberLambda(1433024986, new ContentLambda(palette, (byte) 1), composer), null, false, null, null, null, true, 0, 0, fieldShape, fieldColors, composer, 14156160, 12582912, 1965848);
					FocusManager focusManager = this.focusManager;
					// Non-short-circuit | again runs both changed checks every pass. The check
					// lambda is rebuilt if either the focus manager or actions changes.
					boolean changedCheck = composer.changedInstance(focusManager) | composer.changedInstance(actions);
					Object rememberedValue6 = composer.rememberedValue();
					if (changedCheck || rememberedValue6 == empty) {
						rememberedValue6 = new CheckActionLambda(focusManager, actions, (byte) 6);
						composer.updateRememberedValue(rememberedValue6);
					}
					Components.button(6, 28, (Function0) rememberedValue6, composer, null, null, "Проверить", false);
					// Result details appear only once a check has produced a DomainCheckResult. A
					// null result leaves an empty group under its own key.
					DomainCheckResult checkResult = settings.domainCheckResult;
					if (checkResult != null) {
						RouteAction verdict = checkResult.verdict;
						composer.startReplaceGroup(-595002702);
						ComposeHelpers.separator(null, composer, 0);
						String verdictText;
						// Verdict ordinals 0 to 4 map to text and, in the next switch, to a color.
						// Ordinals 2 and 4 share the warning color. Any other ordinal fails and
						// returns null.
						switch (verdict.ordinal()) {
							case 0:
								verdictText = "Через VPN";
								break;
							case 1:
								verdictText = "Напрямую";
								break;
							case 2:
								verdictText = "Заблокировано правилом";
								break;
							case 3:
								verdictText = "Нужна проверка ядром";
								break;
							case 4:
								verdictText = "Введите только домен, без адреса страницы";
								break;
							default:
								CheckUtils.fail();
								return null;
						}
						TextStyle verdictStyle = TypeScale.current(composer).headline;
						long verdictColor;
						switch (verdict.ordinal()) {
							case 0:
								verdictColor = palette.primary;
								break;
							case 1:
								verdictColor = palette.secondary;
								break;
							case 2:
								verdictColor = palette.warning;
								break;
							case 3:
								verdictColor = palette.error;
								break;
							case 4:
								verdictColor = palette.warning;
								break;
							default:
								CheckUtils.fail();
								return null;
						}
						TextViews.text(verdictText, null, verdictColor, 0L, 0L, null, 0L, 0, false, 0, 0, verdictStyle, composer, 0, 0, 131066);
						String rule = checkResult.rule;
						if (rule == null) {
							composer.startReplaceGroup(1645864041);
							composer.endGroup(false);
						} else {
							composer.startReplaceGroup(1645864042);
							// Example: with rule "R", an Uncertain verdict gives "Возможное
							// правило: R" and every other verdict gives "Правило: R".
							String ruleText = (verdict == RouteAction.Uncertain ? "Возможное правило" : "Правило") + ": " + rule;
							TextStyle ruleStyle = TypeScale.current(composer).label;
							TextViews.text(ruleText, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ruleStyle, composer, 0, 0, 131066);
							composer.endGroup(false);
						}
						RuleSource source = checkResult.source;
						// Source is optional. Ordinals 0 to 2 name subscription, user change or
						// app mode, and any other value fails and returns null.
						if (source == null) {
							composer.startReplaceGroup(1646113436);
							composer.endGroup(false);
						} else {
							composer.startReplaceGroup(1646113437);
							String sourceText;
							switch (source.ordinal()) {
								case 0:
									sourceText = "Источник: ваша подписка";
									break;
								case 1:
									sourceText = "Источник: ваше изменение";
									break;
								case 2:
									sourceText = "Источник: режим приложения";
									break;
								default:
									CheckUtils.fail();
									return null;
							}
							TextStyle sourceStyle = TypeScale.current(composer).body;
							TextViews.text(sourceText, null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, sourceStyle, composer, 0, 0, 131066);
							composer.endGroup(false);
						}
						// An Uncertain verdict gets the explanation that the exact route is
						// unknown, an Invalid verdict gets no note, and every other verdict gets
						// the caveat about connections seen only by IP.
						if (verdict == RouteAction.Uncertain) {
							composer.startReplaceGroup(1646539811);
							TextStyle uncertainStyle = TypeScale.current(composer).body;
							TextViews.text("Для этого домена может сработать гео-список, регулярное выражение или IP-правило. Без запроса DNS и проверки ядром точный маршрут неизвестен.", null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, uncertainStyle, composer, 0, 0, 131066);
							composer.endGroup(false);
						} else if (verdict != RouteAction.Invalid) {
							composer.startReplaceGroup(1646871852);
							TextStyle noteStyle = TypeScale.current(composer).body;
							TextViews.text("Результат для подключения, в котором ядро видит доменное имя. Если оно видит только IP-адрес, маршрут может отличаться.", null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 131066);
							composer.endGroup(false);
						} else {
							composer.startReplaceGroup(1647094215);
							composer.endGroup(false);
						}
						composer.endGroup(false);
					} else {
						composer.startReplaceGroup(-595002703);
						composer.endGroup(false);
					}
					composer.endGroup(true);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(452776556);
					composer.endGroup(false);
				}
				// Direct (bypass) fields appear only in Manual or RussiaDirect mode. Each field
				// reports edits through its own remembered lambda bound to actions.
				if (routingMode == RoutingMode.Manual || routingMode == RoutingMode.RussiaDirect) {
					composer.startReplaceGroup(452874578);
					Components.sectionTitle("Мимо туннеля", null, composer, 6);
					String directDomains = settings.directDomains;
					boolean changedDirectDomains = composer.changedInstance(actions);
					Object rememberedValue7 = composer.rememberedValue();
					if (changedDirectDomains || rememberedValue7 == empty) {
						rememberedValue7 = new ActionLambda(1, actions, SettingsActions.class, "onDirectDomainsChange", "onDirectDomainsChange(Ljava/lang/String;)V", 0, (byte) 13);
						composer.updateRememberedValue(rememberedValue7);
					}
					Components.textField("Домены", "domain:ru\ndomain:xn--p1ai", directDomains, (Function1) rememberedValue7, composer, 54);
					String directIps = settings.directIps;
					boolean changedDirectIps = composer.changedInstance(actions);
					Object rememberedValue8 = composer.rememberedValue();
					if (changedDirectIps || rememberedValue8 == empty) {
						rememberedValue8 = new ActionLambda(1, actions, SettingsActions.class, "onDirectIpsChange", "onDirectIpsChange(Ljava/lang/String;)V", 0, (byte) 14);
						composer.updateRememberedValue(rememberedValue8);
					}
					Components.textField("Адреса", "geoip:ru\n10.0.0.0/8", directIps, (Function1) rememberedValue8, composer, 54);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(453268588);
					composer.endGroup(false);
				}
				// Proxy fields appear for every mode except All.
				if (routingMode != RoutingMode.All) {
					composer.startReplaceGroup(453316235);
					Components.sectionTitle("Через VPN", null, composer, 6);
					String proxyDomains = settings.proxyDomains;
					boolean changedProxyDomains = composer.changedInstance(actions);
					Object rememberedValue9 = composer.rememberedValue();
					if (changedProxyDomains || rememberedValue9 == empty) {
						rememberedValue9 = new ActionLambda(1, actions, SettingsActions.class, "onProxyDomainsChange", "onProxyDomainsChange(Ljava/lang/String;)V", 0, (byte) 15);
						composer.updateRememberedValue(rememberedValue9);
					}
					Components.textField("Домены", "domain:example.com", proxyDomains, (Function1) rememberedValue9, composer, 54);
					String proxyIps = settings.proxyIps;
					boolean changedProxyIps = composer.changedInstance(actions);
					Object rememberedValue10 = composer.rememberedValue();
					if (changedProxyIps || rememberedValue10 == empty) {
						rememberedValue10 = new ActionLambda(1, actions, SettingsActions.class, "onProxyIpsChange", "onProxyIpsChange(Ljava/lang/String;)V", 0, (byte) 16);
						composer.updateRememberedValue(rememberedValue10);
					}
					Components.textField("Адреса", "203.0.113.0/24", proxyIps, (Function1) rememberedValue10, composer, 54);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(453532460);
					composer.endGroup(false);
				}
				// Block fields are always part of the advanced block, whatever the mode.
				Components.sectionTitle("Блокировка", null, composer, 6);
				String blockDomains = settings.blockDomains;
				boolean changedBlockDomains = composer.changedInstance(actions);
				Object rememberedValue11 = composer.rememberedValue();
				if (changedBlockDomains || rememberedValue11 == empty) {
					rememberedValue11 = new ActionLambda(1, actions, SettingsActions.class, "onBlockDomainsChange", "onBlockDomainsChange(Ljava/lang/String;)V", 0, (byte) 17);
					composer.updateRememberedValue(rememberedValue11);
				}
				Components.textField("Домены", "full:blocked.example", blockDomains, (Function1) rememberedValue11, composer, 54);
				String blockIps = settings.blockIps;
				boolean changedBlockIps = composer.changedInstance(actions);
				Object rememberedValue12 = composer.rememberedValue();
				if (changedBlockIps || rememberedValue12 == empty) {
					rememberedValue12 = new ActionLambda(1, actions, SettingsActions.class, "onBlockIpsChange", "onBlockIpsChange(Ljava/lang/String;)V", 0, (byte) 11);
					composer.updateRememberedValue(rememberedValue12);
				}
				Components.textField("Адреса", "203.0.113.0/24", blockIps, (Function1) rememberedValue12, composer, 54);
				// Reset shows only while the user overrides the subscription. It calls the same
				// onResetToPanel as the switch but through a separately remembered slot.
				if (overridesSubscription) {
					composer.startReplaceGroup(453780429);
					boolean changedReset = composer.changedInstance(actions);
					Object rememberedValue13 = composer.rememberedValue();
					if (changedReset || rememberedValue13 == empty) {
						rememberedValue13 = new ControlActionLambda(0, actions, SettingsActions.class, "onResetToPanel", "onResetToPanel()V", 0, (byte) 16);
						composer.updateRememberedValue(rememberedValue13);
					}
					Components.actionButton(6, 28, (Function0) rememberedValue13, composer, null, null, "Вернуть настройки подписки", false);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(453933228);
					composer.endGroup(false);
				}
				TextStyle privateNoteStyle = TypeScale.current(composer).body;
				TextViews.text("Приватные адреса идут напрямую. Если явная блокировка стоит выше, она имеет приоритет.", ColorUtils.padding(baseModifier, 0.0F, 0.0F, 0.0F, 24.0F, 7), palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, privateNoteStyle, composer, 54, 0, 131064);
				// Closes the advanced block's replace group. A collapsed block leaves only an
				// empty group under its own key.
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(454161388);
				composer.endGroup(false);
			}
		}
		// Unit.INSTANCE is returned whether the pass was skipped or drawn. Only the fail branches
		// return null.
		return Unit.INSTANCE;
	}
}
