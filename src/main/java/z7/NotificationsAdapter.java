/*
 * Binds a list of NotificationData to item_notification rows, showing heading and description, and
 * forwards taps to a Kotlin function callback.
 */
package z7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belmerel.muntakhabahadees.R;

import g8.NotificationData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row a notification, heading and description; a tap hands the row's item to onClick. */
public final class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private final List<NotificationData> items;
    /**
     * Java callers must return Unit.INSTANCE from this function.
     */
    private final Function1<NotificationData, Unit> onClick;

    public NotificationsAdapter(List<NotificationData> items, Function1<NotificationData, Unit> onClick) {
        this.items = items;
        this.onClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationData item = items.get(position);
        holder.heading.setText(item.getHeading());
        holder.description.setText(item.getDescription());
        // The listener is set on every bind, so a recycled row reports its current item rather
        // than the one it first showed.
        holder.itemView.setOnClickListener(view -> onClick.invoke(item));
    }

    @Override
    public int getItemCount() {
        // The list is held by reference; a change to it shows only after the adapter is notified.
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView heading;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            heading = itemView.findViewById(R.id.tvHeading);
            description = itemView.findViewById(R.id.tvDescription);
        }
    }
}
