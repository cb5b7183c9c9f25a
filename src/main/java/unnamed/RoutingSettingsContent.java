package unnamed;

import androidx.compose.foundation.layout.ColumnScope;

import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;

/**
 * This renders the routing settings screen: subscription switch, one row per routing mode, and the
 * geo lists card. It also renders the advanced section with the route check and the direct, proxy
 * and block lists. All state is read from state, and every user action is sent to actions.
 */
public final class RoutingSettingsContent implements Function3 {
	public final Palette palette;

	public final RoutingSettingsState state;

	public final nc1 advancedExpanded;

	public final SettingsActions actions;

	public final xd0 focusManager;

	public RoutingSettingsContent(Palette palette, RoutingSettingsState state, nc1 advancedExpanded, SettingsActions actions, xd0 focusManager) {
		this.palette = palette;
		this.state = state;
		this.advancedExpanded = advancedExpanded;
		this.actions = actions;
		this.focusManager = focusManager;
	}

	/**
	 * scopeArg must be an as, composerArg an ah, and changedArg an Integer, or the casts throw
	 * ClassCastException. The low bits of changedArg decide whether anything is drawn. For
	 * example, 16 gives (16 & 17) == 16, so R gets false, while 17 gives true.
	 */
	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		uf setModifier = bo0.j;
		uf setLocalMap = bo0.k;
		uf setMeasurePolicy = bo0.l;
		uf setCompositeKeyHash = bo0.m;
		ColumnScope scope = (ColumnScope) scopeArg;
		ah composer = ah.of(composerArg);
		int intValue = (Integer) changedArg;
		pi horizontalAlignment = dy1.r;
		scope.getClass();
		// When R returns false, U is called and nothing is rendered this pass.
		if (!composer.R(intValue & 1, (intValue & 17) != 16)) {
			composer.U();
		} else {
			Components.sectionTitle("Режим", null, composer, 6);
			l91 baseModifier = l91.a;
			o91 columnModifier = s22.K(y72.b(baseModifier, 1.0F), false, composer, 6, 15);
			zr columnPolicy = xr.a(xt0.c_2, horizontalAlignment, composer, 0);
			int keyHash = Long.hashCode(composer.T);
			zl1 localMap = composer.l();
			o91 materialized = su.H(composer, columnModifier);
			lu.c_2.getClass();
			composer.c0();
			if (composer.S) {
				composer.k();
			} else {
				composer.m0();
			}
			// Every container here (column, card, row, check block) repeats the same four setter
			// calls in the order measure policy, local map, key hash, modifier. Keep that order
			// when adding a container.
			q32.r(setMeasurePolicy, composer, columnPolicy);
			q32.r(setLocalMap, composer, localMap);
			KeyHashUpdater.update(keyHash, composer, setCompositeKeyHash, composer);
			q32.r(setModifier, composer, materialized);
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
			Object empty = tu.a;
			if (subscriptionRulesAvailable) {
				composer.Z(-2054712062);
				// The switch reads on exactly when the subscription is not overridden. Its only
				// wired action is onResetToPanel, the same reset offered by the button further
				// down.
				boolean subscriptionRulesOn = !overridesSubscription;
				boolean changedActions = composer.h(actions);
				Object rememberedValue = composer.O();
				// The callback is rebuilt only when actions changed or nothing is stored yet.
				// Otherwise the stored instance is reused. The same pattern guards every other
				// callback below.
				if (changedActions || rememberedValue == empty) {
					rememberedValue = new ControlActionLambda(0, actions, SettingsActions.class, "onResetToPanel", "onResetToPanel()V", 0, (byte) 15);
					composer.j0(rememberedValue);
				}
				SwitchItems.switchRow("Правила подписки", subscriptionRulesOn, (Function0) rememberedValue, null, "Как настроено в подписке выбранного сервера", composer, 24582, 8);
				su.h(null, composer, 0);
				composer.p(false);
			} else {
				composer.Z(-2054466046);
				composer.p(false);
			}
			// One selectable row per routing mode
			composer.Z(-1867386975);
			Iterator iterator = RoutingMode.MODES.iterator();
			int index = 0;
			nc1 advancedExpanded = this.advancedExpanded;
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
				// A separator goes before every row except the first. Both branches still call Z
				// with distinct keys followed by p(false), so the calls on composer match in
				// either case.
				if (index > 0) {
					composer.Z(-1324607694);
					su.h(null, composer, 0);
				} else {
					composer.Z(1886849824);
				}
				composer.p(false);
				// The preset label for RussiaDirect applies only when russiaDirectPreset is set.
				// Otherwise every mode, RussiaDirect included, is labelled by its ordinal.
				// Ordinals 0 to 2 have text, and any other ordinal reaches CheckUtils.fail and
				// returns null. Reordering RoutingMode constants therefore changes the labels
				// shown.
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
				// A mode row is marked selected only when it matches routingMode and the app's own
				// mode is actually in force. That means no subscription rules exist, or the user
				// overrides them. For example, subscriptionRulesAvailable true and
				// overridesSubscription false leaves every mode row unselected while the
				// subscription switch shows on.
				boolean selected = routingMode == mode && (!subscriptionRulesAvailable || overridesSubscription);
				// This uses non-short-circuit | so all three composer checks run on every pass.
				// Replacing it with || would skip the later calls whenever an earlier one returns
				// true.
				boolean changedMode = composer.d(mode.ordinal()) | composer.f(advancedExpanded) | composer.h(actions);
				Object rememberedValue2 = composer.O();
				if (changedMode || rememberedValue2 == empty) {
					rememberedValue2 = new RoutingRuleAction(mode, actions, advancedExpanded, (byte) 11);
					composer.j0(rememberedValue2);
				}
				SwitchItems.switchRow(title, selected, (Function0) rememberedValue2, null, description, composer, 0, 8);
				index = nextIndex;
			}
			composer.p(false);
			composer.p(true);
			mi2 bodyStyle = TypeScale.current(composer).e;
			Palette palette = this.palette;
			sh2.b("После изменения режима переподключите VPN.", null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 131066);
			// The geo lists card appears when lists are required, or while a load is in progress
			// even if they are not required.
			if (!geoListsRequired && !geoListsLoading) {
				composer.Z(449171628);
				composer.p(false);
			} else {
				// Geo lists card: status, details and update button
				composer.Z(447198695);
				Components.sectionTitle("Списки маршрутизации", null, composer, 6);
				o91 cardModifier = xt0.m0(s22.K(y72.b(baseModifier, 1.0F), false, composer, 6, 15), 16.0F);
				zr cardPolicy = xr.a(new cf(10.0F, new CheckUtils((byte) 1)), horizontalAlignment, composer, 6);
				int cardKeyHash = Long.hashCode(composer.T);
				zl1 cardLocalMap = composer.l();
				o91 cardMaterialized = su.H(composer, cardModifier);
				lu.c_2.getClass();
				composer.c0();
				if (composer.S) {
					composer.k();
				} else {
					composer.m0();
				}
				q32.r(setMeasurePolicy, composer, cardPolicy);
				q32.r(setLocalMap, composer, cardLocalMap);
				KeyHashUpdater.update(cardKeyHash, composer, setCompositeKeyHash, composer);
				q32.r(setModifier, composer, cardMaterialized);
				qi verticalAlignment = dy1.q;
				ux1 rowPolicy = tx1.a(xt0.b, verticalAlignment, composer, 48);
				int rowKeyHash = Long.hashCode(composer.T);
				zl1 rowLocalMap = composer.l();
				o91 rowMaterialized = su.H(composer, baseModifier);
				composer.c0();
				if (composer.S) {
					composer.k();
				} else {
					composer.m0();
				}
				q32.r(setMeasurePolicy, composer, rowPolicy);
				q32.r(setLocalMap, composer, rowLocalMap);
				KeyHashUpdater.update(rowKeyHash, composer, setCompositeKeyHash, composer);
				q32.r(setModifier, composer, rowMaterialized);
				mi2 titleStyle = TypeScale.current(composer).f;
				sh2.b("Правила для сайтов и адресов", new qz0(1.0F, true), palette.onSurface, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131064);
				// The checks run in priority order: not required, then loading, then loaded. For
				// example, required with both loading and loaded set shows "Загружаются", not
				// "Загружены".
				String status = !geoListsRequired ? "Не требуются"
						: geoListsLoading ? "Загружаются"
						: geoListsLoaded ? "Загружены"
						: "Не загружены";
				// The success colour depends only on geoListsLoaded, so a loaded list gets it even
				// when lists are not required.
				StatusChip.statusChip(status, geoListsLoaded ? palette.success : palette.muted, null, composer, 0);
				composer.p(true);
				String summary = settings.geoListsSummary;
				// A null summary falls back to the default explanation. Null details render
				// nothing.
				if (summary == null) {
					summary = "Списки помогают определять, какие сайты открывать через VPN.";
				}
				mi2 summaryStyle = TypeScale.current(composer).e;
				sh2.b(summary, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, summaryStyle, composer, 0, 0, 131066);
				String details = settings.geoListsDetails;
				if (details == null) {
					composer.Z(1986763329);
				} else {
					composer.Z(1986763330);
					mi2 detailsStyle = TypeScale.current(composer).e;
					sh2.b(details, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, detailsStyle, composer, 0, 0, 131066);
				}
				composer.p(false);
				composer.Z(1987193765);
				// The "unavailable" warning appears only when lists are required and not yet
				// loaded.
				if (!geoListsRequired || geoListsLoaded) {
					composer.Z(1987365629);
					composer.p(false);
				} else {
					composer.Z(1987229167);
					mi2 unavailableStyle = TypeScale.current(composer).e;
					sh2.b("Часть правил пока недоступна. Попробуйте обновить списки.", null, palette.error, 0L, 0L, null, 0L, 0, false, 0, 0, unavailableStyle, composer, 6, 0, 131066);
					composer.p(false);
				}
				if (geoListsError == null) {
					composer.Z(1987394427);
				} else {
					composer.Z(1987394428);
					mi2 errorStyle = TypeScale.current(composer).e;
					sh2.b(geoListsError, null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 0, 0, 131066);
				}
				composer.p(false);
				String updateLabel = geoListsLoading ? "Обновляем…" : "Обновить списки";
				boolean changedUpdate = composer.h(actions);
				Object rememberedValue3 = composer.O();
				if (changedUpdate || rememberedValue3 == empty) {
					rememberedValue3 = new ControlActionLambda(0, actions, SettingsActions.class, "onUpdateGeo", "onUpdateGeo()V", 0, (byte) 17);
					composer.j0(rememberedValue3);
				}
				// The button is enabled only when lists are required and no load is running. While
				// loading, the label switches to the progress text.
				Components.actionButton(0, 4, (Function0) rememberedValue3, composer, (qp0) AppIcons.refresh.getValue(), null, updateLabel, !geoListsLoading && geoListsRequired);
				composer.p(false);
				composer.p(true);
				composer.p(false);
			}
			String advancedLabel = ((Boolean) advancedExpanded.getValue()).booleanValue() ? "Скрыть дополнительные настройки" : "Дополнительные настройки";
			boolean changedExpanded = composer.f(advancedExpanded);
			Object rememberedValue4 = composer.O();
			if (changedExpanded || rememberedValue4 == empty) {
				rememberedValue4 = new ToggleAdvanced(advancedExpanded, (byte) 9);
				composer.j0(rememberedValue4);
			}
			Components.actionButton(0, 28, (Function0) rememberedValue4, composer, null, null, advancedLabel, false);
			// Rule order, the route check, and all rule lists are shown only while
			// advancedExpanded is true.
			if (((Boolean) advancedExpanded.getValue()).booleanValue()) {
				composer.Z(449535134);
				String ruleOrderText = "Порядок правил: " + settings.ruleOrder;
				mi2 ruleOrderStyle = TypeScale.current(composer).e;
				sh2.b(ruleOrderText, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ruleOrderStyle, composer, 0, 0, 131066);
				if (settings.routeCheckEnabled) {
					// Offline check of which rule a domain would hit
					composer.Z(449623515);
					Components.sectionTitle("Проверить маршрут", null, composer, 6);
					o91 checkModifier = xt0.m0(s22.K(y72.b(baseModifier, 1.0F), false, composer, 6, 15), 16.0F);
					zr checkPolicy = xr.a(new cf(10.0F, new CheckUtils((byte) 1)), horizontalAlignment, composer, 6);
					int checkKeyHash = Long.hashCode(composer.T);
					zl1 checkLocalMap = composer.l();
					o91 checkMaterialized = su.H(composer, checkModifier);
					lu.c_2.getClass();
					composer.c0();
					if (composer.S) {
						composer.k();
					} else {
						composer.m0();
					}
					q32.r(setMeasurePolicy, composer, checkPolicy);
					q32.r(setLocalMap, composer, checkLocalMap);
					KeyHashUpdater.update(checkKeyHash, composer, setCompositeKeyHash, composer);
					q32.r(setModifier, composer, checkMaterialized);
					mi2 hintStyle = TypeScale.current(composer).e;
					sh2.b("Введите домен: покажем, какое из текущих правил выберет маршрут. Проверка проходит на устройстве без сетевого запроса.", null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
					String domainToCheck = settings.domainToCheck;
					boolean changedDomain = composer.h(actions);
					Object rememberedValue5 = composer.O();
					if (changedDomain || rememberedValue5 == empty) {
						rememberedValue5 = new ActionLambda(1, actions, SettingsActions.class, "onDomainToCheckChange", "onDomainToCheckChange(Ljava/lang/String;)V", 0, (byte) 12);
						composer.j0(rememberedValue5);
					}
					Function1 onDomainChange = (Function1) rememberedValue5;
					o91 fieldModifier = y72.b(baseModifier, 1.0F);
					mi2 fieldStyle = TypeScale.current(composer).d;
					nw1 fieldShape = ((b4) composer.j(e4.b)).b;
					long fieldColor = palette.onBackground;
					uf2 fieldColors = q32.f(fieldColor, fieldColor, 0L, palette.primary, palette.outline, composer, 2147477455);
					iu.e(domainToCheck, onDomainChange, fieldModifier, false, fieldStyle, null, pt.N(1433024986, new ContentLambda(palette, (byte) 1), composer), null, false, null, null, null, true, 0, 0, fieldShape, fieldColors, composer, 14156160, 12582912, 1965848);
					xd0 focusManager = this.focusManager;
					boolean changedCheck = composer.h(focusManager) | composer.h(actions);
					Object rememberedValue6 = composer.O();
					if (changedCheck || rememberedValue6 == empty) {
						rememberedValue6 = new CheckActionLambda(focusManager, actions, (byte) 6);
						composer.j0(rememberedValue6);
					}
					Components.button(6, 28, (Function0) rememberedValue6, composer, null, null, "Проверить", false);
					DomainCheckResult checkResult = settings.domainCheckResult;
					// A null result renders nothing below the button.
					if (checkResult != null) {
						RouteAction verdict = checkResult.verdict;
						composer.Z(-595002702);
						su.h(null, composer, 0);
						String verdictText;
						// This switch and the colour switch below both map CheckVerdict ordinals 0
						// to 4 and must stay aligned with that enum's order. Any other ordinal
						// calls CheckUtils.fail and returns null.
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
						mi2 verdictStyle = TypeScale.current(composer).c;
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
						sh2.b(verdictText, null, verdictColor, 0L, 0L, null, 0L, 0, false, 0, 0, verdictStyle, composer, 0, 0, 131066);
						String rule = checkResult.rule;
						if (rule == null) {
							composer.Z(1645864041);
							composer.p(false);
						} else {
							composer.Z(1645864042);
							// For the Uncertain verdict the matched rule is shown as only a
							// possible one.
							String ruleText = (verdict == RouteAction.Uncertain ? "Возможное правило" : "Правило") + ": " + rule;
							mi2 ruleStyle = TypeScale.current(composer).h;
							sh2.b(ruleText, null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, ruleStyle, composer, 0, 0, 131066);
							composer.p(false);
						}
						RuleSource source = checkResult.source;
						if (source == null) {
							composer.Z(1646113436);
							composer.p(false);
						} else {
							composer.Z(1646113437);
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
							mi2 sourceStyle = TypeScale.current(composer).e;
							sh2.b(sourceText, null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, sourceStyle, composer, 0, 0, 131066);
							composer.p(false);
						}
						// Uncertain gets the explanation of why the route is unknown, and Invalid
						// gets no note. Every other verdict gets the caveat that the result holds
						// only when the core sees the domain name.
						if (verdict == RouteAction.Uncertain) {
							composer.Z(1646539811);
							mi2 uncertainStyle = TypeScale.current(composer).e;
							sh2.b("Для этого домена может сработать гео-список, регулярное выражение или IP-правило. Без запроса DNS и проверки ядром точный маршрут неизвестен.", null, palette.onSurfaceVariant, 0L, 0L, null, 0L, 0, false, 0, 0, uncertainStyle, composer, 0, 0, 131066);
							composer.p(false);
						} else if (verdict != RouteAction.Invalid) {
							composer.Z(1646871852);
							mi2 noteStyle = TypeScale.current(composer).e;
							sh2.b("Результат для подключения, в котором ядро видит доменное имя. Если оно видит только IP-адрес, маршрут может отличаться.", null, palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 0, 131066);
							composer.p(false);
						} else {
							composer.Z(1647094215);
							composer.p(false);
						}
						composer.p(false);
					} else {
						composer.Z(-595002703);
						composer.p(false);
					}
					composer.p(true);
					composer.p(false);
				} else {
					composer.Z(452776556);
					composer.p(false);
				}
				// Direct lists appear only in Manual and RussiaDirect modes. Proxy lists appear in
				// every mode except All, and block lists below appear in every mode.
				if (routingMode == RoutingMode.Manual || routingMode == RoutingMode.RussiaDirect) {
					composer.Z(452874578);
					Components.sectionTitle("Мимо туннеля", null, composer, 6);
					String directDomains = settings.directDomains;
					boolean changedDirectDomains = composer.h(actions);
					Object rememberedValue7 = composer.O();
					if (changedDirectDomains || rememberedValue7 == empty) {
						rememberedValue7 = new ActionLambda(1, actions, SettingsActions.class, "onDirectDomainsChange", "onDirectDomainsChange(Ljava/lang/String;)V", 0, (byte) 13);
						composer.j0(rememberedValue7);
					}
					Components.textField("Домены", "domain:ru\ndomain:xn--p1ai", directDomains, (Function1) rememberedValue7, composer, 54);
					String directIps = settings.directIps;
					boolean changedDirectIps = composer.h(actions);
					Object rememberedValue8 = composer.O();
					if (changedDirectIps || rememberedValue8 == empty) {
						rememberedValue8 = new ActionLambda(1, actions, SettingsActions.class, "onDirectIpsChange", "onDirectIpsChange(Ljava/lang/String;)V", 0, (byte) 14);
						composer.j0(rememberedValue8);
					}
					Components.textField("Адреса", "geoip:ru\n10.0.0.0/8", directIps, (Function1) rememberedValue8, composer, 54);
					composer.p(false);
				} else {
					composer.Z(453268588);
					composer.p(false);
				}
				if (routingMode != RoutingMode.All) {
					composer.Z(453316235);
					Components.sectionTitle("Через VPN", null, composer, 6);
					String proxyDomains = settings.proxyDomains;
					boolean changedProxyDomains = composer.h(actions);
					Object rememberedValue9 = composer.O();
					if (changedProxyDomains || rememberedValue9 == empty) {
						rememberedValue9 = new ActionLambda(1, actions, SettingsActions.class, "onProxyDomainsChange", "onProxyDomainsChange(Ljava/lang/String;)V", 0, (byte) 15);
						composer.j0(rememberedValue9);
					}
					Components.textField("Домены", "domain:example.com", proxyDomains, (Function1) rememberedValue9, composer, 54);
					String proxyIps = settings.proxyIps;
					boolean changedProxyIps = composer.h(actions);
					Object rememberedValue10 = composer.O();
					if (changedProxyIps || rememberedValue10 == empty) {
						rememberedValue10 = new ActionLambda(1, actions, SettingsActions.class, "onProxyIpsChange", "onProxyIpsChange(Ljava/lang/String;)V", 0, (byte) 16);
						composer.j0(rememberedValue10);
					}
					Components.textField("Адреса", "203.0.113.0/24", proxyIps, (Function1) rememberedValue10, composer, 54);
					composer.p(false);
				} else {
					composer.Z(453532460);
					composer.p(false);
				}
				Components.sectionTitle("Блокировка", null, composer, 6);
				String blockDomains = settings.blockDomains;
				boolean changedBlockDomains = composer.h(actions);
				Object rememberedValue11 = composer.O();
				if (changedBlockDomains || rememberedValue11 == empty) {
					rememberedValue11 = new ActionLambda(1, actions, SettingsActions.class, "onBlockDomainsChange", "onBlockDomainsChange(Ljava/lang/String;)V", 0, (byte) 17);
					composer.j0(rememberedValue11);
				}
				Components.textField("Домены", "full:blocked.example", blockDomains, (Function1) rememberedValue11, composer, 54);
				String blockIps = settings.blockIps;
				boolean changedBlockIps = composer.h(actions);
				Object rememberedValue12 = composer.O();
				if (changedBlockIps || rememberedValue12 == empty) {
					rememberedValue12 = new ActionLambda(1, actions, SettingsActions.class, "onBlockIpsChange", "onBlockIpsChange(Ljava/lang/String;)V", 0, (byte) 11);
					composer.j0(rememberedValue12);
				}
				Components.textField("Адреса", "203.0.113.0/24", blockIps, (Function1) rememberedValue12, composer, 54);
				// The reset button appears only when the user overrides the subscription.
				if (overridesSubscription) {
					composer.Z(453780429);
					boolean changedReset = composer.h(actions);
					Object rememberedValue13 = composer.O();
					if (changedReset || rememberedValue13 == empty) {
						rememberedValue13 = new ControlActionLambda(0, actions, SettingsActions.class, "onResetToPanel", "onResetToPanel()V", 0, (byte) 16);
						composer.j0(rememberedValue13);
					}
					Components.actionButton(6, 28, (Function0) rememberedValue13, composer, null, null, "Вернуть настройки подписки", false);
					composer.p(false);
				} else {
					composer.Z(453933228);
					composer.p(false);
				}
				mi2 privateNoteStyle = TypeScale.current(composer).e;
				sh2.b("Приватные адреса идут напрямую. Если явная блокировка стоит выше, она имеет приоритет.", xt0.q0(baseModifier, 0.0F, 0.0F, 0.0F, 24.0F, 7), palette.muted, 0L, 0L, null, 0L, 0, false, 0, 0, privateNoteStyle, composer, 54, 0, 131064);
				composer.p(false);
			} else {
				composer.Z(454161388);
				composer.p(false);
			}
		}
		return Unit.INSTANCE;
	}
}
