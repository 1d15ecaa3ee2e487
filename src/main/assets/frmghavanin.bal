{"width": 320, "height": 480,
 "views": [
  {"name": "panel1", "type": "Panel", "left": 38, "top": 19, "width": 244, "height": 442, "color": "#FFFFFFFF"},
  {"name": "lbltitlebg", "type": "Label", "left": 42, "top": 24, "width": 236, "height": 53, "text": "", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2E5E3E"},
  {"name": "lbltitle", "type": "Label", "left": 42, "top": 24, "width": 236, "height": 53, "text": "قوانین گفتگو", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": 17},
  {"name": "lblbody", "type": "Label", "left": 42, "top": 82, "width": 236, "height": 336, "text": "در گفتگوها ادب و احترام را رعایت کنید.", "textSize": 15, "textColor": "#FF000000", "gravity": 17},
  {"name": "lblaccept", "type": "Label", "left": 42, "top": 418, "width": 236, "height": 38, "text": "قبول دارم", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"}
 ]}
