/*
 * Draws a clickable in-app notification card and two containers that show it and keep other
 * content clear of it. inAppNotificationContainer reads the current and previous notification from
 * a MessageHost taken from a composition local. It shows the card while a current notification
 * exists and writes a value from its own layout coordinates into the host's containerPosition.
 * inAppNotificationContentContainer reads that containerPosition and a value from its own
 * coordinates, and derives a top padding for its content from their difference. Each composable
 * registers a matching Recompose function that runs it again with the same arguments.
 */
package unnamed;

public abstract class ComposeInAppNotificationsKt {
    /**
     * Passed as the last argument when building the leading icon's box modifier; iconSize fills
     * the same slot for the icon drawn inside that box.
     */
    public static final float contentSpacing = eW.s(32);
    public static final float iconSize = eW.s(24);

    /**
     * Emits four nested nodes in this order: the card, a row inside it, then the leading icon box
     * and a text column inside the row, followed by the trailing icon. The title and message
     * strings are resolved from the resource ids in state, and action is attached to the card as
     * its click handler.
     */
    public static final void inAppNotification(androidx.compose.ui.d modifier, ErrorContentState state, Cd0 action, TE parentComposer, int changed) {
        TE composer = parentComposer.p(933558430);
        // changed packs two bits per parameter: mask 6 for modifier, 48 for state and 384 for
        // action. Where the caller left a field at zero, it is filled from the composer's check on
        // that argument. For example, with changed = 0 and Q(modifier) false, dirty starts at 2.
        int dirty = (changed & 6) == 0 ? (composer.Q(modifier) ? 4 : 2) | changed : changed;
        if ((changed & 48) == 0) {
            dirty |= composer.Q(state) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.k(action) ? 256 : 128;
        }
        // 147 is 128+16+2+1 and 146 is 128+16+2. The body is skipped only when every parameter
        // field holds its lower value, bit 1 is clear and composer.s() is true. Otherwise the
        // whole card is emitted again.
        if ((dirty & 147) != 146 || !composer.s()) {
            // The XE.Q call here and the XE.P call at the end sit behind the same XE.H() check, so
            // they are always made as a pair.
            if (XE.H()) {
                XE.Q(933558430, dirty, -1, "com.vw.remote.notification.InAppNotification (ComposeInAppNotifications.kt:130)");
            }
            AppResources.Sizes sizes = AppResources.Sizes.INSTANCE;
            NC1 shape = OC1.c(sizes.getCornerRadius());
            androidx.compose.ui.d.a modifierCompanion = androidx.compose.ui.d.a_5;
            androidx.compose.ui.d clickableModifier = androidx.compose.foundation.b.d(TM1.b(Xq2.a(modifierCompanion, 10.0f), sizes.getElevation(), shape, true, 0L, 0L, 24, null), false, null, null, action, 7, null);
            AppResources.ColorPalette colors = AppResources.ColorPalette.INSTANCE;
            androidx.compose.ui.d cardModifier = modifier.f(androidx.compose.foundation.a.a(clickableModifier, colors.getBackground(), shape));
            c3.a alignment = c3.a_5;
            tV0 cardPolicy = In.h(alignment.o(), false);
            int cardKeyHash = xE.a(composer, 0);
            tF cardLocals = composer.D();
            androidx.compose.ui.d cardMaterialized = androidx.compose.ui.c.e(composer, cardModifier);
            SE.a uiNode = SE.f_3;
            Cd0 cardFactory = uiNode.a();
            // This emit sequence repeats for every node: check t(), call r(), then choose
            // l(factory) or F() depending on m(), then write policy, locals, key hash and
            // modifier. Each opened node needs a matching composer.O(), closed in reverse order.
            if (composer.t() == null) {
                xE.c();
            }
            composer.r();
            if (composer.m()) {
                composer.l(cardFactory);
            } else {
                composer.F();
            }
            TE cardUpdater = Ja2.a(composer);
            Ja2.b(cardUpdater, cardPolicy, uiNode.c());
            Ja2.b(cardUpdater, cardLocals, uiNode.e());
            Sd0 cardSetKeyHash = uiNode.b();
            // The key hash is written only for a new node or when the stored value differs from
            // the current one, which avoids a redundant write on every pass.
            if (cardUpdater.m() || !Ps0.c(cardUpdater.f(), cardKeyHash)) {
                cardUpdater.H(cardKeyHash);
                cardUpdater.S(cardKeyHash, cardSetKeyHash);
            }
            Ja2.b(cardUpdater, cardMaterialized, uiNode.d());
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            Qa arrangement = Qa.a;
            tV0 rowPolicy = eD1.b(arrangement.m(sizes.getElevation()), alignment.l(), composer, 6);
            int rowKeyHash = xE.a(composer, 0);
            tF rowLocals = composer.D();
            androidx.compose.ui.d rowMaterialized = androidx.compose.ui.c.e(composer, modifierCompanion);
            Cd0 rowFactory = uiNode.a();
            if (composer.t() == null) {
                xE.c();
            }
            composer.r();
            if (composer.m()) {
                composer.l(rowFactory);
            } else {
                composer.F();
            }
            TE rowUpdater = Ja2.a(composer);
            Ja2.b(rowUpdater, rowPolicy, uiNode.c());
            Ja2.b(rowUpdater, rowLocals, uiNode.e());
            Sd0 rowSetKeyHash = uiNode.b();
            if (rowUpdater.m() || !Ps0.c(rowUpdater.f(), rowKeyHash)) {
                rowUpdater.H(rowKeyHash);
                rowUpdater.S(rowKeyHash, rowSetKeyHash);
            }
            Ja2.b(rowUpdater, rowMaterialized, uiNode.d());
            gD1 rowScope = hD1.a;
            androidx.compose.ui.d iconBoxModifier = androidx.compose.foundation.layout.g.l(rowScope.b(androidx.compose.foundation.layout.f.m(modifierCompanion, sizes.getInnerPadding(), sizes.getOuterPadding(), 0.0f, 0.0f, 12, null), alignment.l()), contentSpacing);
            tV0 iconBoxPolicy = In.h(alignment.e(), false);
            int iconBoxKeyHash = xE.a(composer, 0);
            tF iconBoxLocals = composer.D();
            androidx.compose.ui.d iconBoxMaterialized = androidx.compose.ui.c.e(composer, iconBoxModifier);
            Cd0 iconBoxFactory = uiNode.a();
            if (composer.t() == null) {
                xE.c();
            }
            composer.r();
            if (composer.m()) {
                composer.l(iconBoxFactory);
            } else {
                composer.F();
            }
            TE iconBoxUpdater = Ja2.a(composer);
            Ja2.b(iconBoxUpdater, iconBoxPolicy, uiNode.c());
            Ja2.b(iconBoxUpdater, iconBoxLocals, uiNode.e());
            Sd0 iconBoxSetKeyHash = uiNode.b();
            if (iconBoxUpdater.m() || !Ps0.c(iconBoxUpdater.f(), iconBoxKeyHash)) {
                iconBoxUpdater.H(iconBoxKeyHash);
                iconBoxUpdater.S(iconBoxKeyHash, iconBoxSetKeyHash);
            }
            Ja2.b(iconBoxUpdater, iconBoxMaterialized, uiNode.d());
            androidx.compose.ui.d iconModifier = androidx.compose.foundation.layout.g.l(modifierCompanion, iconSize);
            // The leading icon resource is painted with the palette's icon tint inside the box
            // sized by contentSpacing; 3504 carries the flag bits for this call.
            Pm0.a(Aa1.c(DrawableResources2.leadingIcon, composer, 0), null, iconModifier, colors.getIconTint(), composer, 3504, 0);
            // Closes the icon box, so the column that follows becomes the row's second child
            // instead of a child of the icon box.
            composer.O();
            androidx.compose.ui.d columnModifier = androidx.compose.foundation.layout.f.k(gD1.c(rowScope, modifierCompanion, 1.0f, false, 2, null), 0.0f, sizes.getTextPadding(), 1, null);
            tV0 columnPolicy = sC.a(arrangement.f(), alignment.k(), composer, 0);
            int columnKeyHash = xE.a(composer, 0);
            tF columnLocals = composer.D();
            androidx.compose.ui.d columnMaterialized = androidx.compose.ui.c.e(composer, columnModifier);
            Cd0 columnFactory = uiNode.a();
            if (composer.t() == null) {
                xE.c();
            }
            composer.r();
            if (composer.m()) {
                composer.l(columnFactory);
            } else {
                composer.F();
            }
            TE columnUpdater = Ja2.a(composer);
            Ja2.b(columnUpdater, columnPolicy, uiNode.c());
            Ja2.b(columnUpdater, columnLocals, uiNode.e());
            Sd0 columnSetKeyHash = uiNode.b();
            if (columnUpdater.m() || !Ps0.c(columnUpdater.f(), columnKeyHash)) {
                columnUpdater.H(columnKeyHash);
                columnUpdater.S(columnKeyHash, columnSetKeyHash);
            }
            Ja2.b(columnUpdater, columnMaterialized, uiNode.d());
            vC columnScope = vC.a;
            androidx.compose.ui.d titleModifier = androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0f, 1, null);
            String title = qV1.a(state.getTitleRes(), composer, 0);
            AppResources.TextStyles textStyles = AppResources.TextStyles.INSTANCE;
            C12 titleStyle = textStyles.getTitleStyle();
            // The title and message calls differ only in their text, their style and the value in
            // the fourteenth slot: 1 for the title and 2 for the message.
            Z02.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, titleStyle, composer, 48, 1575936, 57340);
            // Inserts a gap of lineSpacing between the title and the message inside the column.
            UQ1.a(androidx.compose.foundation.layout.f.i(modifierCompanion, sizes.getLineSpacing()), composer, 6);
            androidx.compose.ui.d messageModifier = androidx.compose.foundation.layout.g.f(modifierCompanion, 0.0f, 1, null);
            Z02.b(qV1.a(state.getMessageRes(), composer, 0), messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, textStyles.getBodyStyle(), composer, 48, 1575936, 57340);
            // Closes the column; the trailing icon that follows is therefore the row's last child.
            composer.O();
            androidx.compose.ui.d trailingIconModifier = androidx.compose.foundation.layout.f.m(rowScope.b(modifierCompanion, alignment.l()), 0.0f, sizes.getCornerRadius(), sizes.getCornerRadius(), 0.0f, 9, null);
            Pm0.a(Aa1.c(DrawableResources2.trailingIcon, composer, 0), null, trailingIconModifier, colors.getTrailingIconTint(), composer, 3120, 0);
            // The two O() calls close the row and then the card, matching the two nodes still
            // open.
            composer.O();
            composer.O();
            if (XE.H()) {
                XE.P();
            }
        } else {
            composer.z();
        }
        // w() may return null, and then no re-run callback is registered. Otherwise the lambda
        // captures the original modifier, state, action and changed values for a later re-run.
        sI1 scope = composer.w();
        if (scope != null) {
            scope.a(new Sd0() {
                public final Object invoke(Object obj, Object obj2) {
                    return ComposeInAppNotificationsKt.inAppNotificationRecompose(modifier, state, action, changed, (TE) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    public static final Z92 inAppNotificationRecompose(androidx.compose.ui.d modifier, ErrorContentState state, Cd0 action, int changed, TE composer, int force) {
        // ORs bit value 1 into the stored flags before passing them through rw1.a. The skip checks
        // use masks that include bit 1 (147, 3, 19) and targets that exclude it, so if that bit
        // survives, the body runs instead of being skipped.
        inAppNotification(modifier, state, action, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    /**
     * Builds a single visibility block whose shown state follows the host's current notification.
     * The callback remembered here reports this container's position back to the same host.
     */
    public static final void inAppNotificationContainer(androidx.compose.ui.d modifier, TE parentComposer, int changed) {
        Ps0.h(modifier, "modifier");
        TE composer = parentComposer.p(-1705390488);
        // Only the modifier field (mask 6) is tracked here. The body is skipped only when dirty &
        // 3 equals 2 and composer.s() is true.
        int dirty = (changed & 6) == 0 ? changed | (composer.Q(modifier) ? 4 : 2) : changed;
        if ((dirty & 3) != 2 || !composer.s()) {
            if (XE.H()) {
                XE.Q(-1705390488, dirty, -1, "com.vw.remote.notification.InAppNotificationContainer (ComposeInAppNotifications.kt:59)");
            }
            // The host supplies three shared values: the current notification, the previous
            // notification, and the containerPosition holder written by updateContainerSize.
            MessageHost host = (MessageHost) composer.y(NotificationManagerLocalKt.getLocalMessageHost());
            fT1 notificationState = host.getNotification();
            fT1 previousNotificationState = host.getPreviousNotification();
            androidx.compose.ui.d layeredModifier = Xq2.a(modifier, 10.0f);
            composer.R(-816197740);
            boolean hostChanged = composer.Q(host);
            Object placedCallback = composer.f();
            // The placement callback is rebuilt only when Q(host) reports a change or the slot
            // still holds the marker from TE.a_5.a(). A new host therefore gets its own callback
            // instead of one bound to the old host.
            if (hostChanged || placedCallback == TE.a_5.a()) {
                Ed0 onPlaced = new Ed0() {
                    public final Object invoke(Object obj) {
                        return ComposeInAppNotificationsKt.updateContainerSize(host, (bF0) obj);
                    }
                };
                placedCallback = onPlaced;
                composer.H(onPlaced);
            }
            composer.G();
            androidx.compose.ui.d placedModifier = androidx.compose.ui.layout.c.a(layeredModifier, (Ed0) placedCallback);
            // The visibility flag is true only while the current notification is non-null. The
            // content block below still runs when that value is null, which is why it falls back
            // to the previous notification.
            m7.e(getNotificationValue(notificationState) != null, placedModifier,
                    androidx.compose.animation.e.m(null, 0.0f, 3, null).c(androidx.compose.animation.e.z(null, null, 3, null)),
                    androidx.compose.animation.e.o(null, 0.0f, 3, null), null, OD.e(1221054272, true, new Ud0() {
                public static final Z92 dismissNotification(MessageHost messageHost, ErrorContentState notification) {
                    messageHost.dismiss(notification);
                    return Z92.a;
                }

                public final void render(n7 animatedVisibilityScope, TE contentComposer, int contentChanged) {
                    Ps0.h(animatedVisibilityScope, "$this$AnimatedVisibility");

                    if (XE.H()) {
                        XE.Q(1221054272, contentChanged, -1, "com.vw.remote.notification.InAppNotificationContainer.<anonymous> (ComposeInAppNotifications.kt:74)");
                    }
                    ErrorContentState currentNotification = ComposeInAppNotificationsKt.getNotificationFromState(notificationState);
                    if (currentNotification == null) {
                        // While the current notification is cleared, the previous one is still shown
                        currentNotification = ComposeInAppNotificationsKt.getContainerNotification(previousNotificationState);
                    }
                    androidx.compose.ui.d contentModifier = androidx.compose.foundation.layout.f.i(androidx.compose.foundation.layout.g.f(androidx.compose.ui.d.a_5, 0.0f, 1, null), AppResources.Sizes.INSTANCE.getOuterPadding());
                    // When both the current and the previous notification are null, nothing is
                    // emitted and only the closing trace call runs.
                    if (currentNotification != null) {
                        contentComposer.R(31240172);

                        // The single | evaluates both Q calls on every pass, unlike ||, which
                        // would skip the second call once the first returned true.
                        boolean inputsChanged = contentComposer.Q(host) | contentComposer.Q(currentNotification);
                        final MessageHost messageHost = host;
                        Object dismissCallback = contentComposer.f();
                        if (inputsChanged || dismissCallback == TE.a_5.a()) {
                            // The notification is copied into a final local, so the dismiss lambda
                            // passes exactly the instance it was built for to messageHost.dismiss.
                            final ErrorContentState dismissedNotification = currentNotification;
                            Cd0 dismiss = new Cd0() {
                                @Override
                                public final Object invoke() {
                                    return dismissNotification(messageHost, dismissedNotification);
                                }
                            };
                            dismissCallback = dismiss;
                            contentComposer.H(dismiss);
                        }
                        final Cd0 onDismiss = (Cd0) dismissCallback;
                        contentComposer.G();
                        // Passes 6 as the flags for this call; the modifier is built fresh on each
                        // pass inside this block.
                        ComposeInAppNotificationsKt.inAppNotificationContent(contentModifier, currentNotification, onDismiss, contentComposer, 6);
                        if (XE.H()) {
                            XE.P();
                            return;
                        }
                        return;
                    }
                    if (XE.H()) {
                        XE.P();
                    }
                }

                @Override
                public Object invoke(Object o, Object v2, Object v3) {
                    render((n7) o, (TE) v2, ((Number) v3).intValue());
                    return Z92.a;
                }
            }, composer, 54), composer, 200064, 16);
            if (XE.H()) {
                XE.P();
            }
        } else {
            composer.z();
        }
        sI1 scope = composer.w();
        if (scope != null) {
            scope.a(new Sd0() {
                public final Object invoke(Object obj, Object obj2) {
                    return ComposeInAppNotificationsKt.inAppNotificationContainerRecompose(modifier, changed, (TE) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * getNotificationValue and getNotificationState both cast the holder's value to
     * ErrorContentState, so a value of another type throws ClassCastException.
     */
    public static final ErrorContentState getNotificationValue(fT1 state) {
        return (ErrorContentState) state.getValue();
    }

    public static final ErrorContentState getNotificationState(fT1 state) {
        return (ErrorContentState) state.getValue();
    }

    /**
     * Stores the i() value of cF0.b(coordinates) in the host's containerPosition.
     * inAppNotificationContentContainer reads it back as containerValue.
     */
    public static final Z92 updateContainerSize(MessageHost host, bF0 coordinates) {
        Ps0.h(coordinates, "coordinates");
        host.getContainerPosition().setValue(cF0.b(coordinates).i());
        return Z92.a;
    }

    public static final Z92 inAppNotificationContainerRecompose(androidx.compose.ui.d modifier, int changed, TE composer, int force) {
        inAppNotificationContainer(modifier, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    /**
     * Wraps content in two nested boxes. The outer box reports its coordinates into a remembered
     * holder, and the inner box gets a top padding derived from that value, the host's
     * containerPosition and whether a notification is present.
     */
    public static final void inAppNotificationContentContainer(androidx.compose.ui.d modifier, Sd0 content, TE parentComposer, int changed) {
        int dirty;
        Ps0.h(modifier, "modifier");
        Ps0.h(content, "content");
        TE composer = parentComposer.p(1016482990);
        if ((changed & 6) == 0) {
            dirty = changed | (composer.Q(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // content uses the 48 field. The 19 mask covers bit 1 together with both fields, and 18 is
        // both fields at their lower value.
        if ((changed & 48) == 0) {
            dirty |= composer.k(content) ? 32 : 16;
        }
        if ((dirty & 19) != 18 || !composer.s()) {
            if (XE.H()) {
                XE.Q(1016482990, dirty, -1, "com.vw.remote.notification.InAppNotificationContentContainer (ComposeInAppNotifications.kt:89)");
            }
            MessageHost host = (MessageHost) composer.y(NotificationManagerLocalKt.getLocalMessageHost());
            fT1 notificationState = host.getNotification();
            b01 containerPosition = host.getContainerPosition();
            composer.R(-1971448301);
            Object rememberedPosition = composer.f();
            // The holder starts at 0.0f and is created only on the first pass. It is not keyed, so
            // it persists across re-runs of this composable.
            if (rememberedPosition == TE.a_5.a()) {
                rememberedPosition = jQ1.j(0.0f, null, 2, null);
                composer.H(rememberedPosition);
            }
            b01 contentPosition = (b01) rememberedPosition;
            composer.G();
            Float containerValue = getMeasuredWidth(containerPosition);
            Float contentValue = getMeasuredOffset(contentPosition);
            composer.R(-1971444345);
            float topPadding;
            // A missing container value, a missing content value or no current notification each
            // give zero padding. The container value starts out null until updateContainerSize
            // writes it.
            if (containerValue == null || contentValue == null || getCurrentNotification(notificationState) == null) {
                topPadding = eW.s(0);
            } else {
                // Keeps the content at least the inner padding away from the container's measured position
                float distance = ((yR) composer.y(vF.e())).w0(contentValue - containerValue);
                // distance is contentValue minus containerValue, passed through w0 of the current
                // local. For example, with innerPadding 16 and distance 10 the padding is 6. With
                // distance 20, 16 − 20 = −4, which clamps to 0.
                topPadding = eW.s(Math.max(eW.s(AppResources.Sizes.INSTANCE.getInnerPadding() - distance), eW.s(0)));
            }
            composer.G();
            composer.R(-1971434842);
            Object placedCallback = composer.f();
            // The callback has no key, so it is made once. It captures contentPosition, which is
            // itself remembered once, so the same holder is written on every placement.
            if (placedCallback == TE.a_5.a()) {
                placedCallback = new Ed0() {
                    public final Object invoke(Object obj) {
                        return ComposeInAppNotificationsKt.updateContentWidth(contentPosition, (bF0) obj);
                    }
                };
                composer.H(placedCallback);
            }
            composer.G();
            androidx.compose.ui.d placedModifier = androidx.compose.ui.layout.c.a(modifier, (Ed0) placedCallback);
            c3.a alignment = c3.a_5;
            tV0 outerPolicy = In.h(alignment.o(), false);
            int outerKeyHash = xE.a(composer, 0);
            tF outerLocals = composer.D();
            androidx.compose.ui.d outerMaterialized = androidx.compose.ui.c.e(composer, placedModifier);
            SE.a uiNode = SE.f_3;
            Cd0 outerFactory = uiNode.a();
            if (composer.t() == null) {
                xE.c();
            }
            composer.r();
            if (composer.m()) {
                composer.l(outerFactory);
            } else {
                composer.F();
            }
            TE outerUpdater = Ja2.a(composer);
            Ja2.b(outerUpdater, outerPolicy, uiNode.c());
            Ja2.b(outerUpdater, outerLocals, uiNode.e());
            Sd0 outerSetKeyHash = uiNode.b();
            if (outerUpdater.m() || !Ps0.c(outerUpdater.f(), outerKeyHash)) {
                outerUpdater.H(outerKeyHash);
                outerUpdater.S(outerKeyHash, outerSetKeyHash);
            }
            Ja2.b(outerUpdater, outerMaterialized, uiNode.d());
            androidx.compose.foundation.layout.c boxScope = androidx.compose.foundation.layout.c.a;
            // topPadding goes through f7.c, and the holder it returns is read by getHeightValue to
            // get the top value for paddedModifier.
            fT1 animatedTopPadding = f7.c(topPadding, null, null, null, composer, 0, 14);
            androidx.compose.ui.d paddedModifier = androidx.compose.foundation.layout.f.m(androidx.compose.ui.d.a_5, 0.0f, getHeightValue(animatedTopPadding), 0.0f, 0.0f, 13, null);
            tV0 innerPolicy = In.h(alignment.o(), false);
            int innerKeyHash = xE.a(composer, 0);
            tF innerLocals = composer.D();
            androidx.compose.ui.d innerMaterialized = androidx.compose.ui.c.e(composer, paddedModifier);
            Cd0 innerFactory = uiNode.a();
            if (composer.t() == null) {
                xE.c();
            }
            composer.r();
            if (composer.m()) {
                composer.l(innerFactory);
            } else {
                composer.F();
            }
            TE innerUpdater = Ja2.a(composer);
            Ja2.b(innerUpdater, innerPolicy, uiNode.c());
            Ja2.b(innerUpdater, innerLocals, uiNode.e());
            Sd0 innerSetKeyHash = uiNode.b();
            if (innerUpdater.m() || !Ps0.c(innerUpdater.f(), innerKeyHash)) {
                innerUpdater.H(innerKeyHash);
                innerUpdater.S(innerKeyHash, innerSetKeyHash);
            }
            Ja2.b(innerUpdater, innerMaterialized, uiNode.d());
            // (dirty >> 3) & 14 moves content's field from the 48 range into the 6 range of the
            // lambda's own flags. For example, a dirty field of 32 becomes 4.
            content.invoke(composer, Integer.valueOf((dirty >> 3) & 14));
            // Closes the inner padded box and then the outer placed box, in reverse order of
            // emission.
            composer.O();
            composer.O();
            if (XE.H()) {
                XE.P();
            }
        } else {
            composer.z();
        }
        sI1 scope = composer.w();
        if (scope != null) {
            scope.a(new Sd0() {
                public final Object invoke(Object obj, Object obj2) {
                    return ComposeInAppNotificationsKt.inAppNotificationContentContainerRecompose(modifier, content, changed, (TE) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Stores the p() value of cF0.b(coordinates) in contentPosition. The next pass reads it as
     * contentValue through getMeasuredOffset.
     */
    public static final Z92 updateContentWidth(b01 contentPosition, bF0 coordinates) {
        Ps0.h(coordinates, "coordinates");
        setMeasuredWidth(contentPosition, cF0.b(coordinates).p());
        return Z92.a;
    }

    /**
     * Casts the holder's value to eW and returns its x() value; any other value type throws
     * ClassCastException.
     */
    public static final float getHeightValue(fT1 state) {
        return ((eW) state.getValue()).x();
    }

    /**
     * Uses the same changed | 1 pass through rw1.a as the other Recompose functions, so a
     * scheduled re-run carries bit 1 into the skip check.
     */
    public static final Z92 inAppNotificationContentContainerRecompose(androidx.compose.ui.d modifier, Sd0 content, int changed, TE composer, int force) {
        inAppNotificationContentContainer(modifier, content, composer, rw1.a(changed | 1));
        return Z92.a;
    }

    public static final ErrorContentState getCurrentNotification(fT1 currentNotification) {
        return (ErrorContentState) currentNotification.getValue();
    }

    public static final Float getMeasuredWidth(b01 position) {
        return (Float) position.getValue();
    }

    public static final Float getMeasuredOffset(b01 position) {
        return (Float) position.getValue();
    }

    /**
     * Writes through the holder's setValue, so readers on the next pass see the new value.
     */
    public static final void setMeasuredWidth(b01 position, Float value) {
        position.setValue(value);
    }

    /**
     * Passes changed through unchanged, so the flags the container computed for this call are the
     * ones inAppNotification checks.
     */
    public static final void inAppNotificationContent(androidx.compose.ui.d modifier, ErrorContentState state, Cd0 action, TE composer, int changed) {
        inAppNotification(modifier, state, action, composer, changed);
    }

    /**
     * Both delegates read the same way as getNotificationValue. The container uses one for the
     * current notification and the other for the previous notification.
     */
    public static final ErrorContentState getNotificationFromState(fT1 state) {
        return getNotificationValue(state);
    }

    public static final ErrorContentState getContainerNotification(fT1 state) {
        return getNotificationState(state);
    }
}
