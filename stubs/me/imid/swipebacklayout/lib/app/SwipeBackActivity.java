// Stands in for SwipeBackLayout (me.imid.swipebacklayout), which Maven Central does not serve: the app calls no
// member of it, so it is the AppCompatActivity it builds on, without the swipe-to-close edge.
package me.imid.swipebacklayout.lib.app;

import androidx.appcompat.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
