// The rest of ClickRouter.java: library code that the first commit had merged into it and that can't
// compile here (its library is served nowhere, or only its internals were copied) and that no job
// calls. Kept, as the first commit had it, until it can join the file again.

// first commit, line 42
import views.DivItemFragment;
import views.DivItemController;
import views.ClickForwarder;

// first commit, line 156
            case 8:
                ErrorLogScreen errorLogScreen = (ErrorLogScreen) target;
                final ErrorLogState errorLogState = errorLogScreen.state;
                errorLogState.update(LogSummary.copy(errorLogState.summary, true, 0, 0, null, null, 30));
                break;
            case 9:
                DivItemFragment divItemFragment = (DivItemFragment) target;
                final DivStateTracker stateTracker = divItemFragment.stateTracker;
                if (stateTracker != null) {
                    DivStateUtils.attach(divItemFragment, stateTracker);
                }
                DivItemController controller = divItemFragment.controller;
                ListView listView = controller.listView;
                // Scrolls to the first row after any header before the controller shows.
                if (listView != null) {
                    listView.setSelectionAfterHeaderView();
                }
                controller.show();
                break;
            case 10:
                ClickForwarder forwarder = (ClickForwarder) target;
                final android.view.View targetView = forwarder.targetView;
                // A disabled target ignores the forwarded click.
                if (targetView.isEnabled()) {
                    targetView.performClick();
                }
                break;
            case 11:
                final MenuTrigger menuTrigger = (MenuTrigger) target;

                // 83 = Gravity.BOTTOM | Gravity.LEFT
                final n.w_2 popupMenu = new n.w_2(view.getContext(), view, 83);

                MenuSource sourceMenu = menuTrigger.source;
                // Without a source, the popup opens with no items.
                if (sourceMenu != null) {
                    HoverMenu hoverMenu = (HoverMenu) sourceMenu;
                    final ActionContext actionContext = hoverMenu.actionContext;
                    final ActionHandler actionHandler = actionContext.handler;
                    final ExpressionResolver resolver = actionContext.resolver;
                    final m.o_2 menu = (m.o_2) popupMenu.d;

                    for (final HoverItem hoverItem : (List<HoverItem>) hoverMenu.items) {
                        // The size is read before adding, so it is the new item's position: the
                        // first listener gets 0, the next 1.
                        int size = menu.f.size();
                        q_2 item = menu.a(0, 0, 0, (CharSequence) hoverItem.text.evaluate(resolver));
                        item.p = new HoverItemClickListener(
                                actionHandler,
                                hoverItem,
                                resolver,
                                hoverMenu.runner,
                                size
                        );
                    }
                }

                final y_2 helper = (y_2) popupMenu.f;
                // When b() returns false, a null f throws IllegalStateException before d runs.
                if (!helper.b()) {
                    if (helper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    helper.d(0, 0, false, false);
                }
                break;

            default:
                // Any other index treats target as an IntegrationInspectorActivity.
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) target, view);
                break;
