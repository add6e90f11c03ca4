/*
 * Renders KeyValueData items as profile_row rows, with a key text beside a value text. getView
 * inflates a row only when no recycled view is offered, and it caches the row's two TextViews in a
 * ViewHolder stored as the row's tag, so recycled rows skip findViewById.
 */
package in.kerala.gov.in.keralapension;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CustomAdapter extends ArrayAdapter<KeyValueData> implements View.OnClickListener{

    public CustomAdapter(ArrayList<KeyValueData> data, Context context) {
        super(context, R.layout.profile_row, data);
    }

    @Override
    public void onClick(View v) {
        // Expects the clicked view's tag to be an Integer row position; any other tag fails the
        // cast.
        KeyValueData dataModel = getItem((Integer) v.getTag());
    }

    private static class ViewHolder {
        public TextView keyView;
        public TextView valueView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        KeyValueData dataModel = getItem(position);

        // A recycled convertView already carries the ViewHolder set as its tag when it was first
        // inflated.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.profile_row, parent, false);
            viewHolder.keyView = (TextView) convertView.findViewById(R.id.txtKey);
            viewHolder.valueView = (TextView) convertView.findViewById(R.id.txtValue);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.keyView.setText(dataModel.getKey());
        viewHolder.valueView.setText(dataModel.getValue());

        return convertView;

    }

}
