/*
 * Fills a home screen widget with a button that opens MainActivity, a count of whole days until a
 * target time, and a randomly chosen quote. onUpdate runs updateAppWidget once for each widget id.
 * Each run reads the target as Unix seconds from shared preferences, or uses a fixed fallback when
 * none is stored. It builds a new RemoteViews and pushes it through AppWidgetManager. Nothing is
 * kept between runs except what the preference file holds.
 */
package com.evteno;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import java.util.Date;
import java.util.Random;

/**
 * Implementation of App Widget functionality.
 */
public class NewAppWidget extends AppWidgetProvider {

    /**
     * Builds the full view for a single widget id and pushes it to the host. It shows whole days
     * left until the target and a quote picked at random on every call.
     */
    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            // Request code 0 and flags 0 give the same PendingIntent for every widget id, so each
            // instance opens MainActivity the same way.
            views.setOnClickPendingIntent(R.id.button, PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));

            // The quote shown is picked by index on each update. Several entries appear twice, so
            // those quotes are more likely to be shown.
            String[] quotes = new String[] {"Stay hungry, stay foolish (Hãy cứ khát khao, hãy cứ dại khờ) –Steve Job-","Khi bạn sắp bỏ cuộc, hãy nhớ tới lý do khi bạn bắt đầu", "Hãy bắt đầu làm những việc cần thiết, sau đó làm những việc bạn có thể, và tự nhiên bạn có thể làm những điều không thể", "CHẠY nếu bạn có thể, ĐI BỘ nếu bạn cần, BÒ nếu bạn phải làm như thế, NHƯNG ĐỪNG BAO GIỜ BỎ CUỘC.", "Trong cuộc sống, giai đoạn khó khăn nhất không phải là không ai hiểu bạn, mà là… bạn không hiểu chính mình","Sự lười biếng của bản thân như một cái rễ cây. Chúng nhanh chóng phát triển và ghìm chặt bạn tại một chỗ", "Hãy sống là chính mình, bình thường nhưng không tầm thường", "Ngủ dậy muộn thì phí mất cả ngày, ở tuổi thanh niên mà không học tập thì phí mất cả cuộc đời, lên lớp thôi nào.", "Cuộc sống như một trang sách, kẻ điên sẽ giở qua nhanh chóng. Người khôn ngoan thì vừa đọc, vừa suy nghĩ vì biết rằng mình chỉ được đọc một lần.", "Một nụ cười có thể thay đổi một ngày, một cái ôm có thể thay đổi một tuần, một lời nói có thể thay đổi một cuộc sống", "Cuộc sống ko bao giờ là bế tắc thực sự hay có khái niệm mất tất cả một khi bạn còn có niềm tin. Vịt thì tin tất cả chúng ta sẽ làm được","Vịt tin rằng nếu bạn giữ vững sự chân thành, giữ vững niềm tin, giữ một thái độ đúng, và \u001dmột trái tim chiến đấu không ngừng nghỉ, Chính bạn sẽ mở ra cánh cửa đại học.", "Nếu bạn không thể là Mặt Trời thì cũng đừng làm một đám mây", "Con người trở nên cô đơn vì trong cuộc đời, thay vì xây những chiếc cầu người ta lại xây những bức tường", "Hãy đặt trái tim, tinh thần của bạn vào những việc làm nhỏ nhất. Đó chính là bí mật của sự thành công. ","Sống thì đừng quan tâm người khác nói gì về mình, bởi chỉ có bạn mới biết mình là ai.", "Ngủ dậy muộn thì phí mất cả ngày, ở tuổi thanh niên mà không học tập thì phí mất cả cuộc đời","Học tập là hạt giống của kiến thức và kiến thức là hạt giống của thành công.","Hãy bắt đầu làm những việc cần thiết, sau đó làm những việc bạn có thể, và tự nhiên bạn có thể làm những điều không thể.", "Khi bạn thay thế những suy nghĩ tiêu cực bằng suy nghĩ tích cực, bạn sẽ nhận được những kết quả tích cực.", "Học tập là hạt giống của kiến thức và kiến thức là hạt giống của thành công. ", "Chính thái độ của chúng ta khi bắt đầu một việc khó khăn sẽ ảnh hưởng lên kết quả thành công nhiều hơn bất cứ điều gì khác.","Đừng xấu hổ khi không biết chỉ xấu hổ khi không học.", "Nếu bạn sinh ra trong nghèo khó, thì đó không phải là lỗi của bạn. Nhưng nếu bạn chết trong nghèo khó thì đó là lỗi của bạn. ", "Khi bạn có tiền trong tay, chỉ có bạn quên mất mình là ai. Khi bạn không có đồng nào, cả thế giới sẽ quên đi bạn là ai.", "Cuộc sống vốn không công bằng. Hãy tập quen dần với điều đó. ", "Cuộc hành trình ngàn dặm phải bắt đầu từ những bước đầu tiên. ", "Cuộc hành trình ngàn dặm phải bắt đầu từ những bước đầu tiên. ","Tốc độ thành công của bạn nhất định phải vượt qua tốc độ già đi của bố mẹ. ", "Nhiều người đã chết lúc 25 tuổi, nhưng đến 75 tuổi mới được đem chôn. ", "Tại sao không khiến mình trở nên ưu tú hơn để thu hút người khác mà lại phải chạy theo đuôi người ta? ", "Giữ đôi mắt của bạn hướng lên bầu trời và đôi chân trên mặt đất ", "Đừng đánh mất bản thân mình khi cố gắng níu giữ người mà không hề quan tâm tới việc sắp mất bạn ", "Bạn muốn biết bạn là ai? Đừng hỏi nữa. Hãy hành động! Hành động sẽ định nghĩa con người bạn ", "IMPOSSIBLE có nghĩa là I’M POSSIBLE ", "Đôi khi những điều tồi tệ xảy ra trong cuộc sống lại đặt chúng ta trên con đường dẫn tới những điều tốt đẹp nhất. ", "Khi người ta không làm được một điều gì đó, họ sẽ nói với bạn rằng bạn không thể làm được ", "Ngày hôm nay bạn càng đau khổ bao nhiêu thì ngày mai bạn sẽ càng trở nên mạnh mẽ hơn bấy nhiêu ", "Đừng bao giờ để ai đó nói với bạn rằng bạn không thể làm được việc gì. ", "Khi người ta không thể làm điều gì đó, họ sẽ nói với bạn rằng bạn không thể làm được. ", "Làm hoặc không làm. Không có thử gì cả. quyết định đi. ", "Hãy làm những việc mà bạn nghĩ là bạn không thể làm được. ", "Khi Bạn Sắp Bỏ Cuộc, Hãy Nhớ Tới Lý Do Khi Bạn Bắt Đầu. ", "Đừng nên mất thời gian để lo lắng những chuyện không đâu.  Tự tin chưa chắc thắng, nhưng không tự tin thì chắc chắn thua." };

            // The file name and the "timestamps" key must match whatever code stores the target.
            // The value must be a decimal string of seconds. Integer.parseInt throws
            // NumberFormatException for text that is not a number or does not fit in an int.
            SharedPreferences sharedPref = context.getSharedPreferences("widget_demnguocngaythi",Context.MODE_PRIVATE);
            String timestamps = sharedPref.getString("timestamps","");

            Date date = new Date();
            if (timestamps != "") {

                long total = Integer.parseInt(timestamps);
                // Date.getTime gives milliseconds, so dividing by 1000 puts it in the same seconds
                // unit as the stored target.
                long dateNow = date.getTime()/1000;
                // Long division truncates toward zero. For example, 200000 seconds left gives
                // 200000/86400 = 2 days. A target 100000 seconds in the past gives -1.
                long day = (total - dateNow)/(60L*60L*24L);
                views.setTextViewText(R.id.numberDay, String.valueOf(day));
                // This first push shows the count before the quote is set. The pushes at the end
                // send the same views again with the quote included.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            } else {

                // This fixed Unix-seconds target is used only when no timestamp has been stored.
                // It goes through the same day formula as the stored value.
                long total = 1592938800L;
                long dateNow = date.getTime()/1000;
                long day = (total - dateNow)/(60L*60L*24L);
                views.setTextViewText(R.id.numberDay, String.valueOf(day));
            }

            Random rand = new Random();
            // nextInt(quotes.length) returns a value from 0 to length-1, so it is always a valid
            // index into the array.
            int randomNum = rand.nextInt(quotes.length);

            views.setTextViewText(R.id.quote, quotes[randomNum]);

            // This call and the next one send the same views object, now holding both the day
            // count and the quote.
            appWidgetManager.updateAppWidget(appWidgetId, views);

        appWidgetManager.updateAppWidget(appWidgetId, views);

    }

    /**
     * The host calls this with every widget id that needs a refresh. Each id is handled on its
     * own.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Intent intent = new Intent(context, MainActivity.class);
            // This uses the same request code and flags as updateAppWidget, so it resolves to the
            // same PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.new_app_widget);
            views.setOnClickPendingIntent(R.id.button, pendingIntent);
            // This sends a view that only has the click handler. The call below replaces it with
            // the view that also has the count and quote.
            appWidgetManager.updateAppWidget(appWidgetId, views);

            // The final content for this id comes from this call, because it builds and pushes a
            // complete RemoteViews of its own.
            updateAppWidget(context, appWidgetManager,  appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // Enter relevant functionality for when the first widget is created
    }

    @Override
    public void onDisabled(Context context) {
        // Enter relevant functionality for when the last widget is disabled

    }
}
