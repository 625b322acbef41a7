// Stand-in for the DivKit tabs controller bundled (renamed) in the Yandex Mobile Ads SDK, served
// nowhere here: only the tab selection HomeIndexAction calls.
package ui.tabs;

public interface TabController {
    void selectTab(int index);
}
