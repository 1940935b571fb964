/*
 * Binds a list of Password entries to item_password rows that show title and username, and
 * forwards user actions to an OnPasswordClickListener. The isTrash flag is fixed at construction
 * and decides whether rows also get a long-press popup offering view, restore and permanent
 * delete. A tap always reports onPasswordClick. The owner replaces the whole list through
 * setPasswords, which triggers a full rebind.
 */
package com.mb.passwordmanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mb.passwordmanager.models.Password;

import java.util.ArrayList;
import java.util.List;

public class PasswordAdapter extends RecyclerView.Adapter<PasswordAdapter.PasswordViewHolder> {

    public interface OnPasswordClickListener {
        void onPasswordClick(Password password);

        void onRestoreClick(Password password);

        void onDeletePermanentlyClick(Password password);
    }

    private final OnPasswordClickListener listener;
    private final boolean isTrash;
    private List<Password> passwords = new ArrayList<>();

    public PasswordAdapter(OnPasswordClickListener listener, boolean isTrash) {
        this.listener = listener;
        this.isTrash = isTrash;
    }

    /**
     * Keeps the given list by reference and rebinds every row. The list must not be null, since
     * getItemCount calls size() on it.
     */
    public void setPasswords(List<Password> passwords) {
        this.passwords = passwords;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PasswordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_password, parent, false);
        return new PasswordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PasswordViewHolder holder, int position) {
        Password password = passwords.get(position);
        holder.titleTextView.setText(password.getTitle());
        holder.usernameTextView.setText(password.getUsername());
        // The lambda captures the entry bound at this position, so a recycled holder gets a fresh
        // listener on each bind.
        holder.itemView.setOnClickListener(v -> listener.onPasswordClick(password));
        // isTrash never changes after construction, so rows of a non-trash adapter never get a
        // long-press listener that would need clearing.
        if (isTrash) {
            // In the trash a long press opens the row's menu.
            holder.itemView.setOnLongClickListener(v -> {
                showTrashItemMenu(v, password);
                return true;
            });
        }
    }

    /**
     * Maps each trash_item_menu entry to one listener callback. Returning false for any other id
     * reports the click as not consumed.
     */
    private void showTrashItemMenu(View anchor, Password password) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        popupMenu.inflate(R.menu.trash_item_menu);
        popupMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.action_view_details) {
                listener.onPasswordClick(password);
            } else if (item.getItemId() == R.id.action_restore) {
                listener.onRestoreClick(password);
            } else if (item.getItemId() == R.id.action_delete_permanently) {
                listener.onDeletePermanentlyClick(password);
            } else {
                return false;
            }
            return true;
        });
        popupMenu.show();
    }

    @Override
    public int getItemCount() {
        return passwords.size();
    }

    static class PasswordViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView usernameTextView;

        PasswordViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            usernameTextView = itemView.findViewById(R.id.usernameTextView);
        }
    }
}
