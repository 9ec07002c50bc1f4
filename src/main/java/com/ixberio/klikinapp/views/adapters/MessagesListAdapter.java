/*
 * Turns a list of MessageDTO into RecyclerView rows. onCreateViewHolder inflates a row, and
 * onBindViewHolder hands the message at that position to its holder. The holder fills the texts
 * and keeps the message for its click, which starts MessageDetailsActivity with it. The adapter
 * keeps the caller's list itself, not a copy, and getItemCount reads its size.
 */
package com.ixberio.klikinapp.views.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.views.activities.MessageDetailsActivity;

import java.util.List;

/**
 * Shows the messages as rows of title and date, unread ones in bold; a tap opens the message.
 */
public class MessagesListAdapter extends RecyclerView.Adapter<MessagesListAdapter.MessageHolder> {

    private Context mContext;
    private List<MessageDTO> mMessages;

    public MessagesListAdapter(Context context, List<MessageDTO> messages) {
        mContext = context;
        mMessages = messages;
    }

    /**
     * Only swaps the list; the rows show the new list once the caller notifies the adapter of the
     * change.
     */
    public void setMessages(List<MessageDTO> messages) {
        mMessages = messages;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_message_list_item, parent, false);
        return new MessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        holder.bindMessage(mMessages.get(position));
    }

    @Override
    public int getItemCount() {
        return mMessages.size();
    }

    protected class MessageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.adapter_message_title) TextView mTitleTextView;
        @BindView(R.id.adapter_message_date) TextView mDateTextView;

        private MessageDTO mMessage;

        public MessageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The message is read when the tap happens, so a recycled holder opens whichever
            // message was last bound to it.
            itemView.setOnClickListener(v -> mContext.startActivity(MessageDetailsActivity.newIntent(mContext, mMessage)));
        }

        public void bindMessage(MessageDTO message) {
            mMessage = message;
            mTitleTextView.setText(message.getTitle());
            // A null read value counts as unread. Setting NORMAL in the other case matters because
            // holders are reused, and a reused row would otherwise stay bold.
            mTitleTextView.setTypeface(null, message.getRead() == null ? Typeface.BOLD : Typeface.NORMAL);
            mDateTextView.setText(message.getStringDate());
        }
    }
}
