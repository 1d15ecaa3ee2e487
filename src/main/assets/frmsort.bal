{"width": 320, "height": 480,
 "views": [
  {"name": "lbltitle", "type": "Label", "left": 20, "top": 120, "width": 280, "height": 50, "text": "رکوردها", "textSize": 18, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF2E5E3E"},
  {"name": "lblscore", "type": "Label", "left": 20, "top": 180, "width": 280, "height": 50, "text": "امتیاز", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblspeed", "type": "Label", "left": 20, "top": 240, "width": 280, "height": 50, "text": "سرعت", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"},
  {"name": "lblrank", "type": "Label", "left": 20, "top": 300, "width": 280, "height": 50, "text": "رتبه", "textSize": 16, "textColor": "#FFFFFFFF", "gravity": 17, "color": "#FF4E8A5E"}
 ]}
